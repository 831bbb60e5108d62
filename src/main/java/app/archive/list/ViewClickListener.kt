package app.archive.list

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ui2.ApplyThemeListener
import com.android.messenger.color.app.fragments.archived.ArchivedConversationsFragment
import com.android.messenger.color.app.fragments.background.BackgroundChatFragment
import com.android.messenger.color.app.fragments.background.BackgroundHomeFragment
import com.android.messenger.color.app.fragments.bubble_chat.BelviViaFragment
import com.android.messenger.color.app.fragments.edit_preview.EditPreviewThemeFragment
import com.android.messenger.color.app.fragments.edit_theme.EditThemeFragment
import com.android.messenger.color.app.fragments.home.ToolTipDialog
import com.android.messenger.color.app.fragments.home.ToolTipTourDialogFragment
import com.android.messenger.color.app.fragments.language.LanguageFragment
import com.android.messenger.color.app.fragments.language.LanguageNewFragment
import com.android.messenger.color.app.fragments.lock.LockBottomSheetFragment
import com.android.messenger.color.app.fragments.lock.LockTimeBottomSheetFragment
import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2
import com.android.messenger.color.app.fragments.my_theme.MyListThemeFragment
import com.android.messenger.color.app.fragments.my_theme.MyThemesFragment
import com.android.messenger.color.app.fragments.photo_view.PhotoViewFragment
import com.android.messenger.color.app.fragments.preview_download.ApplyThemeSuccessDialog
import com.android.messenger.color.app.fragments.stared.StartedFragment
import com.android.messenger.color.app.fragments.started_new.StartedNewFragment
import com.android.messenger.color.app.fragments.started_theme.StartedChooseThemeFragment
import com.android.messenger.color.core.analytics.setUserProperty
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewAdapter
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter
import com.android.messenger.color.core.ui.dialogs.SecurityDialogListener
import com.android.messenger.color.core.ui.fragments.dialog.AppDialogFragment
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuView
import com.android.messenger.color.core.utility.extensions.dismissSnackBarOnClick
import com.android.messenger.color.core.utility.extensions.goBack
import com.android.messenger.color.core.utility.extensions.replacePage
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.d_2
import com.google.android.material.textfield.k_2
import com.google.android.material.textfield.w_2
import j8.u0_2
import kotlinx.coroutines.flow.update
import sb.l_2

/**
 * Routes every click through one listener: the constructor's type code picks a branch in onClick,
 * and target is cast to the class that branch expects, so a target that does not match its code
 * fails with a ClassCastException only when the view is clicked.
 */
class ViewClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Only branches 18 to 23 and branch 27's neighbours that need it pass the clicked view on;
     * every other branch acts on target alone and ignores which view was clicked.
     */
    override fun onClick(view: View) {
        // Codes 0 to 28 each select one branch; any other value, including negative numbers or 29
        // and above, falls through to the final else branch.
        when (type) {
            0 -> {
                with(target as ArchivedConversationsFragment) {
                    // If the fragment is no longer attached, activity is null and the safe call
                    // skips finish, so the click does nothing.
                    activity?.finish()
                }
            }

            1 -> {
                // Branches 1 to 3 hand the fragment to a handler on its companion, so the save
                // logic itself lives with the fragment class.
                BackgroundChatFragment.handleSaveClick(target as BackgroundChatFragment)
            }

            2 -> {
                BackgroundHomeFragment.handleSaveClick(target as BackgroundHomeFragment)
            }

            3 -> {
                BelviViaFragment.handleButtonSaveClick(target as BelviViaFragment)
            }

            4 -> {
                with(target as EditPreviewThemeFragment) {
                    goBack()
                }
            }

            5 -> {
                with(target as EditThemeFragment) {
                    goBack()
                }
            }

            6 -> {
                with(target as ToolTipDialog) {
                    // advance the tooltip to the next step
                    val step = viewModel.currentStep
                    // The step is read and then written back one higher, so a step of 2 becomes 3
                    // on each tap.
                    step.value = step.value + 1
                }
            }

            7 -> {
                with(target as ToolTipTourDialogFragment) {
                    dismiss()
                }
            }

            8 -> {
                with(target as LanguageFragment) {
                    // The locale is stored before the page is replaced; then the click event is
                    // logged and the user property is set, and the property is skipped if context
                    // is null.
                    val locale = adapterLanguage.getSelectedLocale()
                    viewModel.setLocale(locale)

                    // The next page gets an empty Bundle as its arguments, whereas branch 9 passes
                    // its next page without setting arguments.
                    replacePage(
                        StartedNewFragment().apply { arguments = Bundle() }, setAnimation = true
                    )

                    pushActionEvent("click", "btn_next")

                    context?.setUserProperty("first_user_state", "first_language")
                }
            }

            9 -> {
                with(target as LanguageNewFragment) {
                    val locale = adapterNewLanguage.getSelectedLocale()
                    viewModel.setLocale(locale)
                    replacePage(
                        StartedChooseThemeFragment(), setAnimation = true
                    )
                    pushActionEvent("click", "btn_next")

                    context?.setUserProperty("first_user_state", "first_language")
                }
            }

            10 -> {
                with(target as LockBottomSheetFragment) {
                    // The parent fragment is tried first and the activity second; if neither
                    // implements SecurityDialogListener, no callback runs but the sheet is still
                    // dismissed.
                    val callback = this.parentFragment as? SecurityDialogListener
                        ?: this.activity as? SecurityDialogListener
                    // The listener is called with an empty string, 0 and false before the dismiss.
                    callback?.securityCallback("", 0, false)

                    // Any exception thrown by dismiss is caught and dropped, so it never escapes
                    // the click handler.
                    try {
                        dismiss()
                    } catch (ignored: Exception) {
                    }
                }
            }

            11 -> {
                with(target as LockTimeBottomSheetFragment) {
                    dismiss()
                }
            }

            12 -> {
                with(target as ThemeExploreAdapter2) {
                    // Runs the lambda the adapter holds in onProClick; the adapter itself does not
                    // act on the tap.
                    onProClick.invoke()
                }
            }

            13 -> {
                with(target as MyListThemeFragment) {
                    myThemeViewModel.refresh()
                }
            }

            14 -> {
                with(target as MyThemesFragment) {
                    goBack()
                }
            }

            15 -> {
                with(target as PhotoViewFragment) {
                    goBack()
                }
            }

            16 -> {
                with(target as ApplyThemeSuccessDialog) {
                    // The dialog is dismissed first and the parent is notified afterwards; when
                    // parentFragment is null the nullable cast yields null and onApplyTheme is
                    // skipped.
                    dismissAllowingStateLoss()

                    (parentFragment as ApplyThemeListener?)?.onApplyTheme()
                }
            }

            17 -> {
                with(target as StartedFragment) {
                    // update swaps the state in one step; a null data counts as 0, so null becomes
                    // 1 and 3 becomes 4.
                    viewModel.uiState.update {
                        UiState(data = (it.data ?: 0) + 1)
                    }
                }
            }

            18 -> {
                // Branches 18 to 22 pass both the target and the clicked view to a handler on the
                // target's companion, which can then tell apart several views sharing this
                // listener.
                BaseSimpleActivity.handleClick(target as BaseSimpleActivity, view)
            }

            19 -> {
                MyRecyclerViewAdapter.handleClick(target as MyRecyclerViewAdapter, view)
            }

            20 -> {
                MyRecyclerViewListAdapter.handleClick(target as MyRecyclerViewListAdapter, view)
            }

            21 -> {
                AppDialogFragment.handleClick(target as AppDialogFragment, view)
            }

            22 -> {
                BottomActionMenuView.handleClick(target as BottomActionMenuView, view)
            }

            23 -> {
                // The target and the clicked view both go to the dismissSnackBarOnClick extension.
                dismissSnackBarOnClick(target as l_2, view)
            }

            24 -> {
                with(target as u0_2) {
                    cancel()
                }
            }

            25 -> {
                with(target as DeviceAuthDialog) {
                    u()
                }
            }

            26 -> {
                with(target as MaterialDatePicker<*>) {
                    q()
                }
            }

            27 -> {
                with(target as d_2) {
                    // The field i is copied into a local value so that the null check holds for
                    // both later calls; when it is null the click does nothing.
                    val editText = i
                    if (editText != null) {
                        // The text is cleared first, and q runs only afterwards.
                        editText.text?.clear()
                        q()
                    }
                }
            }

            28 -> {
                with(target as k_2) {
                    u()
                }
            }

            else -> {
                // Every code without its own branch ends up here, so any such code must be given a
                // w_2 target.
                with(target as w_2) {
                    // toggle password visibility while keeping the cursor position
                    val editText = f
                    if (editText != null) {
                        // The end of the selection is saved before the display mode changes, so
                        // that it can be put back afterwards; a cursor at 5 stays at 5.
                        val selection = editText.selectionEnd
                        // When the text is masked, the transformation is removed and the text
                        // shows as typed; otherwise the shared PasswordTransformationMethod
                        // instance masks it again.
                        if (editText.transformationMethod is PasswordTransformationMethod) {
                            editText.transformationMethod = null
                        } else {
                            editText.transformationMethod =
                                PasswordTransformationMethod.getInstance()
                        }

                        // A negative selectionEnd means there is no selection to put back, so
                        // setSelection is skipped.
                        if (selection >= 0) {
                            editText.setSelection(selection)
                        }

                        // q runs only after the display has been toggled and the cursor restored,
                        // and only when the field f was non-null.
                        q()
                    }
                }
            }
        }
    }
}
