package contacts;

import android.view.View;

import com.android.messenger.color.app.fragments.main.contact.SearchContactFragment;

/**
 * The contact search's toolbar icons: case 0, the search icon, puts the focus in the search field;
 * any other case, the clear icon, empties it.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchContactFragment fragment;
    public final int caseId;

    public SearchClickListener(SearchContactFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0:
                fragment.getBinding().topToolbarSearch.requestFocus();
                break;
            default:
                fragment.getBinding().topToolbarSearch.setText("");
                break;
        }
    }
}
