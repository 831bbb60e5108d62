/*
 * Gives RecyclerView's DiffUtil its two equality tests, picking the rules for one list type by the
 * integer kind fixed at construction. DiffUtil first calls areItemsTheSame to pair old and new
 * elements, then calls areContentsTheSame on accepted pairs to decide whether a row needs
 * rebinding. Both callbacks switch on kind, cast the untyped items and compare chosen fields.
 * ThemeDetail kinds go to itemsMatch and contentsMatch, and String kinds go to keysMatch and
 * stringsMatch, which switch on the same kind again. Mixed-subtype lists compare same-subtype
 * pairs by specific fields and otherwise fall back to a kind or viewType value.
 */
package app.conversation.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import com.android.messenger.color.core.models.SimpleContact;
import com.google.mlkit.nl.smartreply.SmartReplySuggestion;
import java.util.Objects;

/**
 * T is not checked by the compiler, so every branch casts the items to the type its kind expects.
 * If a list's elements do not match that type, the first comparison throws ClassCastException. The
 * caller must therefore pair each kind with the list type it was written for, for example kind 7
 * with entries.ItemEntry.
 */
public final class ThemeDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    // Selects which item type this callback compares and how
    public final int kind;

    /**
     * Stores only the selector. The final field is the instance's only state, so both callbacks
     * may be called any number of times and in any order. Kinds 0 to 15 reach dedicated branches.
     * Any other value, negatives included, makes both callbacks cast items to String.
     */
    public ThemeDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Decides whether an old and a new element are the same row. If this returns false, DiffUtil
     * treats the pair as one removal plus one insertion rather than an in-place update. Only pairs
     * that return true are passed on to areContentsTheSame. A field used here therefore decides
     * whether its change moves the row or merely refreshes it.
     */
    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        switch (kind) {
            case 0:
                // Suggestion identity rests only on zza(), compared with ==. The suggestion text
                // takes part only in the contents check, so two suggestions with equal zza()
                // values but different text pair up as one changed row.
                return ((SmartReplySuggestion) oldItem).zza() ==
                        ((SmartReplySuggestion) newItem).zza();

            case 1:
                // The theme-id rule needs both elements to be theme detail models. A mixed pair,
                // such as a theme row beside an ad row, fails this test and the ad test below, and
                // ends at the kind comparison.
                if (((theme.ListItemModel) oldItem) instanceof theme.ThemeDetailModel &&
                        ((theme.ListItemModel) newItem) instanceof theme.ThemeDetailModel) {
                    ThemeDetail oldItem2 =
                            ((theme.ThemeDetailModel) ((theme.ListItemModel) oldItem)).themeDetail;
                    ThemeDetail newItem2 =
                            ((theme.ThemeDetailModel) ((theme.ListItemModel) newItem)).themeDetail;

                    // themeDetail and its getTheme() are read without null checks, so every
                    // ThemeDetailModel in the list must carry both. Two rows whose themes both
                    // have id 12 are one row even if every other field differs; those differences
                    // surface in areContentsTheSame.
                    return oldItem2.getTheme().getThemeId() == newItem2.getTheme().getThemeId();
                }

                if (((theme.ListItemModel) oldItem) instanceof theme.NativeAdModel &&
                        ((theme.ListItemModel) newItem) instanceof theme.NativeAdModel) {
                    // An ad row's identity is its ad's state plus its data. A missing ad yields
                    // null for both values, so two rows without an ad match each other. A row
                    // without an ad never matches one whose ad reports a non-null state. State
                    // uses ==, while data uses Objects.equals, which is null-safe.
                    return
                            (((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad != null
                                    ? ((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad.getState()
                                    : null) ==
                                    (((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad != null
                                            ?
                                            ((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad.getState()
                                            :
                                            null)
                                    &&
                                    Objects.equals(
                                            ((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad != null
                                                    ?
                                                    ((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad.getData()
                                                    :
                                                    null,
                                            ((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad != null
                                                    ?
                                                    ((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad.getData()
                                                    :
                                                    null);
                }

                // This is the fallback for every other pair, including mixed subtypes. Rows match
                // when their kind values are equal. A theme row and an ad row can still match here
                // if their kind values happen to be equal.
                return ((theme.ListItemModel) oldItem).kind ==
                        ((theme.ListItemModel) newItem).kind;

            case 2:
                // Only a pair of MyBackgroundModel items is matched by wallpaper id. The wallpaper
                // field is read unchecked, so it must be non-null on each such item.
                if (((background.BackgroundModel) oldItem) instanceof background.MyBackgroundModel &&
                        ((background.BackgroundModel) newItem) instanceof background.MyBackgroundModel) {
                    return
                            ((background.MyBackgroundModel) ((background.BackgroundModel) oldItem)).wallpaper.getWallpaperId() ==
                                    ((background.MyBackgroundModel) ((background.BackgroundModel) newItem)).wallpaper.getWallpaperId();
                }

                // Every other background pair, mixed subtypes included, is identified by the kind
                // value alone.
                return ((background.BackgroundModel) oldItem).kind ==
                        ((background.BackgroundModel) newItem).kind;

            case 3:
                // Bubble rows are identified by the bubble entity's category id. Objects.equals
                // lets either id be null, and null matches only null. Two bubbles in the same
                // category therefore pair up as one row, and any difference in their images is
                // left to the contents check.
                return Objects.equals(
                        ((belvivia.BubbleSelectModel) oldItem).bubbleEntity.getCategoryId(),
                        ((belvivia.BubbleSelectModel) newItem).bubbleEntity.getCategoryId());

            case 4:
                // Numbers are compared through intValue(), so the boxed type does not matter. An
                // Integer 3 and a Long 3 match here, although Objects.equals would reject them
                // because their classes differ.
                return ((Number) oldItem).intValue() == ((Number) newItem).intValue();

            // Kinds 5, 6, 10, 12 and 14 hold ThemeDetail items. Each delegates to itemsMatch,
            // which switches on kind again to choose its own identity rule.
            case 5:
                return itemsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 6:
                return itemsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 7:
                // An entry's identity is its id alone. A relabelled entry with the same id stays
                // in place, and areContentsTheSame then reports the label change so that only the
                // row is rebound.
                return ((entries.ItemEntry) oldItem).id == ((entries.ItemEntry) newItem).id;

            case 8:
                // Contact rows are matched by contact id when both items are ContactItem. The
                // contact field is dereferenced without a null check.
                if (((app.contacts.ui.ContactListItem) oldItem) instanceof app.contacts.ui.ContactItem &&
                        ((app.contacts.ui.ContactListItem) newItem) instanceof app.contacts.ui.ContactItem) {
                    return
                            ((app.contacts.ui.ContactItem) ((app.contacts.ui.ContactListItem) oldItem)).contact.getContactId() ==
                                    ((app.contacts.ui.ContactItem) ((app.contacts.ui.ContactListItem) newItem)).contact.getContactId();
                }

                if (((app.contacts.ui.ContactListItem) oldItem) instanceof app.contacts.ui.AdItem &&
                        ((app.contacts.ui.ContactListItem) newItem) instanceof app.contacts.ui.AdItem) {
                    // Contact-list ad rows are identified by ad state only. Ad data is not read
                    // here, unlike the theme-list ad rows; it is compared only in the contents
                    // check. Two rows that both lack an ad give null on each side and match.
                    return
                            (((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) oldItem)).ad != null
                                    ? ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) oldItem)).ad.getState()
                                    : null) ==
                                    (((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) newItem)).ad != null
                                            ?
                                            ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) newItem)).ad.getState()
                                            :
                                            null);
                }

                // All other contact-list pairs, mixed subtypes included, fall back to
                // Objects.equals on the whole items. The result therefore depends on how those
                // subtypes define equals. With the inherited Object.equals, only the very same
                // instance matches.
                return Objects.equals(
                        (app.contacts.ui.ContactListItem) oldItem,
                        (app.contacts.ui.ContactListItem) newItem);

            case 9:
                // Categories are identified by title and type with Objects.equals, and by icon and
                // background with ==. The contents check compares exactly these four values, so
                // any change here makes a new row instead of a rebound one, and accepted pairs
                // always pass the contents check.
                return
                        Objects.equals(
                                ((com.android.messenger.color.core.models.CategoryNew) oldItem).getTitle(),
                                ((com.android.messenger.color.core.models.CategoryNew) newItem).getTitle())
                                &&
                                ((com.android.messenger.color.core.models.CategoryNew) oldItem).getIcon() ==
                                        ((com.android.messenger.color.core.models.CategoryNew) newItem).getIcon()
                                &&
                                Objects.equals(
                                        ((com.android.messenger.color.core.models.CategoryNew) oldItem).getType(),
                                        ((com.android.messenger.color.core.models.CategoryNew) newItem).getType())
                                &&
                                ((com.android.messenger.color.core.models.CategoryNew) oldItem).getBackground() ==
                                        ((com.android.messenger.color.core.models.CategoryNew) newItem).getBackground();

            case 10:
                return itemsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 11:
                // Section rows are tested subtype by subtype, and the first block whose test holds
                // for both items decides the answer. A recommend section is identified by its
                // title, compared with ==, together with its themes, compared with Objects.equals.
                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemRecommend &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemRecommend) {
                    // Because the theme collection is part of identity, adding one theme to a
                    // recommend section makes the old and new sections different rows. DiffUtil
                    // then removes and reinserts the section instead of rebinding it.
                    return
                            ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemNewAdded &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemNewAdded) {
                    // New-added sections use the same title-plus-themes identity as recommend
                    // sections, so a change in their theme collection also replaces the row.
                    return
                            ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemUpdatePro &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemUpdatePro) {
                    // The upgrade row is identified by its isPro flag. When the flag flips from
                    // false to true, the old and new rows no longer match, and DiffUtil removes
                    // one and inserts the other.
                    return
                            ((app.theme.section.ItemUpdatePro) ((app.theme.section.ThemeListItem) oldItem)).isPro ==
                                    ((app.theme.section.ItemUpdatePro) ((app.theme.section.ThemeListItem) newItem)).isPro;
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemMostDownload &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemMostDownload) {
                    // Most-downloaded sections follow the same title-plus-themes identity rule as
                    // the sections above.
                    return
                            ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemTopTheme &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemTopTheme) {
                    // Top-theme sections follow the same title-plus-themes identity rule as the
                    // sections above.
                    return
                            ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemMoreTileTheme &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemMoreTileTheme) {
                    // Tile sections carry no theme collection in their identity; the title,
                    // compared with ==, is the only value checked.
                    return
                            ((app.theme.section.ItemMoreTileTheme) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemMoreTileTheme) ((app.theme.section.ThemeListItem) newItem)).title;
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemMoreTheme &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemMoreTheme) {
                    // ItemMoreTheme rows are identified by theme id, and the active, reward and
                    // downloaded flags are left to the contents check. Both the theme
                    // field and getTheme() must be non-null, because they are dereferenced without
                    // a check.
                    return
                            ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) oldItem)).theme.getTheme().getThemeId()
                                    ==
                                    ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) newItem)).theme.getTheme().getThemeId();
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.NativeAdsModel &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.NativeAdsModel) {
                    // Section ad rows are identified by ad state and data, each read as null when
                    // no ad is attached. The contents check later compares state only.
                    return
                            (((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) oldItem)).ad != null
                                    ?
                                    ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) oldItem)).ad.getState()
                                    :
                                    null) ==
                                    (((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) newItem)).ad != null
                                            ?
                                            ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) newItem)).ad.getState()
                                            :
                                            null)
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) oldItem)).ad != null
                                                    ?
                                                    ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) oldItem)).ad.getData()
                                                    :
                                                    null,
                                            ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) newItem)).ad != null
                                                    ?
                                                    ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) newItem)).ad.getData()
                                                    :
                                                    null);
                }

                // Every remaining pair, including two different section subtypes, falls back to
                // the viewType value. Two rows of different subtypes that share a viewType
                // therefore count as the same row.
                return ((app.theme.section.ThemeListItem) oldItem).viewType ==
                        ((app.theme.section.ThemeListItem) newItem).viewType;

            case 12:
                // Kind 12 reaches the theme-id branch of itemsMatch.
                return itemsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 13:
                // Kind 13 hands Strings to keysMatch. Whatever the kind, keysMatch uses
                // Objects.equals, so null matches only null and equal texts form one row.
                return keysMatch((String) oldItem, (String) newItem);

            case 14:
                // Kind 14 has no case of its own in itemsMatch, so it reaches that method's
                // default theme-id rule.
                return itemsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 15:
                // Onboarding items are identified by whole-item Objects.equals, so the result
                // depends on OnboardingItem's equals. The contents check narrows this to title and
                // image resource.
                return Objects.equals(
                        (onboarding.OnboardingItem) oldItem,
                        (onboarding.OnboardingItem) newItem);

            default:
                // Any kind outside 0 to 15 treats the items as Strings. A list of any other type
                // therefore fails on this cast.
                return keysMatch((String) oldItem, (String) newItem);
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. A false result makes
     * DiffUtil report that row as changed, so it is rebound in place. The branches follow the
     * identity switch, but most compare more fields.
     */
    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        switch (kind) {
            case 0:
                // The suggestion's contents are its zza() value plus its text, with the text
                // compared by Objects.equals.
                return ((SmartReplySuggestion) oldItem).zza() ==
                        ((SmartReplySuggestion) newItem).zza()
                        &&
                        Objects.equals(
                                ((SmartReplySuggestion) oldItem).getText(),
                                ((SmartReplySuggestion) newItem).getText());

            case 1:
                if (((theme.ListItemModel) oldItem) instanceof theme.ThemeDetailModel &&
                        ((theme.ListItemModel) newItem) instanceof theme.ThemeDetailModel) {
                    ThemeDetail oldItem2 =
                            ((theme.ThemeDetailModel) ((theme.ListItemModel) oldItem)).themeDetail;
                    ThemeDetail newItem2 =
                            ((theme.ThemeDetailModel) ((theme.ListItemModel) newItem)).themeDetail;

                    // Compares the theme id, category and bubble ids, downloaded, isActive, isNew,
                    // color, entity type, thumbnail, last-active time, name, price, style, update
                    // time and weight. Downloaded, isActive, isNew, the id and the style use ==;
                    // the rest use Objects.equals. If isActive flips from false to true on a theme
                    // with an unchanged id, the row is rebound.
                    return
                            oldItem2.getTheme().getThemeId() == newItem2.getTheme().getThemeId()
                                    &&
                                    oldItem2.getTheme().getThemeId() == newItem2.getTheme().getThemeId()
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getCategoryId(),
                                            newItem2.getTheme().getCategoryId())
                                    &&
                                    oldItem2.getTheme().getDownloaded() ==
                                            newItem2.getTheme().getDownloaded()
                                    &&
                                    oldItem2.getTheme().isActive() ==
                                            newItem2.getTheme().isActive()
                                    &&
                                    oldItem2.getTheme().isNew() ==
                                            newItem2.getTheme().isNew()
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getBubbleId(),
                                            newItem2.getTheme().getBubbleId())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getColor(),
                                            newItem2.getTheme().getColor())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getEntityType(),
                                            newItem2.getTheme().getEntityType())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getImageThumb(),
                                            newItem2.getTheme().getImageThumb())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getLastActiveTime(),
                                            newItem2.getTheme().getLastActiveTime())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getName(),
                                            newItem2.getTheme().getName())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getPrice(),
                                            newItem2.getTheme().getPrice())
                                    &&
                                    oldItem2.getTheme().getThemeStyle() ==
                                            newItem2.getTheme().getThemeStyle()
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getUpdatedAt(),
                                            newItem2.getTheme().getUpdatedAt())
                                    &&
                                    Objects.equals(
                                            oldItem2.getTheme().getWeight(),
                                            newItem2.getTheme().getWeight());
                }

                if (((theme.ListItemModel) oldItem) instanceof theme.NativeAdModel &&
                        ((theme.ListItemModel) newItem) instanceof theme.NativeAdModel) {
                    // Uses the same state-and-data rule as the identity check, so an ad pair that
                    // got this far always passes here.
                    return
                            (((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad != null
                                    ? ((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad.getState()
                                    : null) ==
                                    (((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad != null
                                            ?
                                            ((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad.getState()
                                            :
                                            null)
                                    &&
                                    Objects.equals(
                                            ((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad != null
                                                    ?
                                                    ((theme.NativeAdModel) ((theme.ListItemModel) oldItem)).ad.getData()
                                                    :
                                                    null,
                                            ((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad != null
                                                    ?
                                                    ((theme.NativeAdModel) ((theme.ListItemModel) newItem)).ad.getData()
                                                    :
                                                    null);
                }

                // Other pairs reach this point only after their kinds have already matched, so
                // this comparison returns true for them.
                return ((theme.ListItemModel) oldItem).kind ==
                        ((theme.ListItemModel) newItem).kind;

            case 2:
                if (((background.BackgroundModel) oldItem) instanceof background.MyBackgroundModel &&
                        ((background.BackgroundModel) newItem) instanceof background.MyBackgroundModel) {
                    WallpaperEntity oldItem3 =
                            ((background.MyBackgroundModel) ((background.BackgroundModel) oldItem)).wallpaper;
                    WallpaperEntity newItem3 =
                            ((background.MyBackgroundModel) ((background.BackgroundModel) newItem)).wallpaper;

                    // The wallpaper id was settled by the identity check. Contents cover isActive,
                    // thumbnail, image URL, type and downloaded. Activating a wallpaper changes
                    // only isActive, so the row stays in place and is rebound.
                    return
                            oldItem3.isActive() == newItem3.isActive()
                                    &&
                                    Objects.equals(
                                            oldItem3.getImageThumb(),
                                            newItem3.getImageThumb())
                                    &&
                                    Objects.equals(
                                            oldItem3.getImageUrl(),
                                            newItem3.getImageUrl())
                                    &&
                                    Objects.equals(
                                            oldItem3.getType(),
                                            newItem3.getType())
                                    &&
                                    oldItem3.getDownloaded() ==
                                            newItem3.getDownloaded();
                }

                // Other background pairs got here only with equal kinds, so they always count as
                // unchanged.
                return ((background.BackgroundModel) oldItem).kind ==
                        ((background.BackgroundModel) newItem).kind;

            case 3:
                // A bubble row's contents are its isSelect flag plus the thumbnail, both bubble
                // images, entity type and downloaded value. Changing only the selection rebinds
                // the row without moving it.
                return ((belvivia.BubbleSelectModel) oldItem).isSelect ==
                        ((belvivia.BubbleSelectModel) newItem).isSelect
                        &&
                        Objects.equals(
                                ((belvivia.BubbleSelectModel) oldItem).bubbleEntity.getBubbleThumb(),
                                ((belvivia.BubbleSelectModel) newItem).bubbleEntity.getBubbleThumb())
                        &&
                        Objects.equals(
                                ((belvivia.BubbleSelectModel) oldItem).bubbleEntity.getBubbleMe(),
                                ((belvivia.BubbleSelectModel) newItem).bubbleEntity.getBubbleMe())
                        &&
                        Objects.equals(
                                ((belvivia.BubbleSelectModel) oldItem).bubbleEntity.getBubbleYou(),
                                ((belvivia.BubbleSelectModel) newItem).bubbleEntity.getBubbleYou())
                        &&
                        Objects.equals(
                                ((belvivia.BubbleSelectModel) oldItem).bubbleEntity.getEntityType(),
                                ((belvivia.BubbleSelectModel) newItem).bubbleEntity.getEntityType())
                        &&
                        ((belvivia.BubbleSelectModel) oldItem).bubbleEntity.getDownloaded() ==
                                ((belvivia.BubbleSelectModel) newItem).bubbleEntity.getDownloaded();

            case 4:
                // The rule matches the identity check, so any Number pair that gets here counts as
                // unchanged.
                return ((Number) oldItem).intValue() == ((Number) newItem).intValue();

            case 5:
                // Kinds 5, 6, 10, 12 and 14 delegate to contentsMatch, which chooses its own field
                // set for each kind.
                return contentsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 6:
                return contentsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 7:
                // The id is compared again, and then the label with Objects.equals. For example,
                // an entry whose label changes while id 4 stays the same is rebound.
                return ((entries.ItemEntry) oldItem).id == ((entries.ItemEntry) newItem).id
                        &&
                        Objects.equals(
                                ((entries.ItemEntry) oldItem).label,
                                ((entries.ItemEntry) newItem).label);

            case 8:
                if (((app.contacts.ui.ContactListItem) oldItem) instanceof app.contacts.ui.ContactItem &&
                        ((app.contacts.ui.ContactListItem) newItem) instanceof app.contacts.ui.ContactItem) {
                    SimpleContact oldItem5 =
                            ((app.contacts.ui.ContactItem) ((app.contacts.ui.ContactListItem) oldItem)).contact;
                    SimpleContact newItem5 =
                            ((app.contacts.ui.ContactItem) ((app.contacts.ui.ContactListItem) newItem)).contact;

                    // A contact's contents are its id, name, photo URI and phone numbers, each
                    // compared with Objects.equals except the id. A new photo for the same contact
                    // id therefore rebinds the row in place.
                    return
                            oldItem5.getContactId() ==
                                    newItem5.getContactId()
                                    &&
                                    Objects.equals(
                                            oldItem5.getName(), newItem5.getName())
                                    &&
                                    Objects.equals(
                                            oldItem5.getPhotoUri(), newItem5.getPhotoUri())
                                    &&
                                    Objects.equals(
                                            oldItem5.getPhoneNumbers(),
                                            newItem5.getPhoneNumbers());
                }

                if (((app.contacts.ui.ContactListItem) oldItem) instanceof app.contacts.ui.AdItem &&
                        ((app.contacts.ui.ContactListItem) newItem) instanceof app.contacts.ui.AdItem) {
                    // An ad row's contents add the ad data to the state that identified it. A
                    // refreshed ad with the same state is rebound rather than replaced.
                    return
                            (((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) oldItem)).ad != null
                                    ? ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) oldItem)).ad.getState()
                                    : null) ==
                                    (((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) newItem)).ad != null
                                            ?
                                            ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) newItem)).ad.getState()
                                            :
                                            null)
                                    &&
                                    Objects.equals(
                                            ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) oldItem)).ad != null
                                                    ?
                                                    ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) oldItem)).ad.getData()
                                                    :
                                                    null,
                                            ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) newItem)).ad != null
                                                    ?
                                                    ((app.contacts.ui.AdItem) ((app.contacts.ui.ContactListItem) newItem)).ad.getData()
                                                    :
                                                    null);
                }

                // Other contact-list pairs are compared by kind. They reach this point only if
                // whole-item equality held in areItemsTheSame.
                return ((app.contacts.ui.ContactListItem) oldItem).kind ==
                        ((app.contacts.ui.ContactListItem) newItem).kind;

            case 9:
                // These are the same four values the identity check used, so every category pair
                // that gets here passes.
                return
                        Objects.equals(
                                ((com.android.messenger.color.core.models.CategoryNew) oldItem).getTitle(),
                                ((com.android.messenger.color.core.models.CategoryNew) newItem).getTitle())
                                &&
                                ((com.android.messenger.color.core.models.CategoryNew) oldItem).getIcon() ==
                                        ((com.android.messenger.color.core.models.CategoryNew) newItem).getIcon()
                                &&
                                Objects.equals(
                                        ((com.android.messenger.color.core.models.CategoryNew) oldItem).getType(),
                                        ((com.android.messenger.color.core.models.CategoryNew) newItem).getType())
                                &&
                                ((com.android.messenger.color.core.models.CategoryNew) oldItem).getBackground() ==
                                        ((com.android.messenger.color.core.models.CategoryNew) newItem).getBackground();

            case 10:
                return contentsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 11:
                // The recommend, upgrade, new-added, most-downloaded and top-theme blocks repeat
                // their identity rules exactly. Pairs of those subtypes that reach this point
                // therefore always count as unchanged.
                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemRecommend &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemRecommend) {
                    return
                            ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemRecommend) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemUpdatePro &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemUpdatePro) {
                    return
                            ((app.theme.section.ItemUpdatePro) ((app.theme.section.ThemeListItem) oldItem)).isPro ==
                                    ((app.theme.section.ItemUpdatePro) ((app.theme.section.ThemeListItem) newItem)).isPro;
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemNewAdded &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemNewAdded) {
                    return
                            ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemNewAdded) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemMostDownload &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemMostDownload) {
                    return
                            ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemMostDownload) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemTopTheme &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemTopTheme) {
                    return
                            ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) newItem)).title
                                    &&
                                    Objects.equals(
                                            ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) oldItem)).themes,
                                            ((app.theme.section.ItemTopTheme) ((app.theme.section.ThemeListItem) newItem)).themes);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.NativeAdsModel &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.NativeAdsModel) {
                    // The section ad's contents are its state alone. The ad data was already
                    // matched in the identity check, so for these pairs this also passes.
                    return
                            (((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) oldItem)).ad != null
                                    ?
                                    ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) oldItem)).ad.getState()
                                    :
                                    null) ==
                                    (((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) newItem)).ad != null
                                            ?
                                            ((app.theme.section.NativeAdsModel) ((app.theme.section.ThemeListItem) newItem)).ad.getState()
                                            :
                                            null);
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemMoreTileTheme &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemMoreTileTheme) {
                    // The tile section's contents are the same title comparison its identity used.
                    return
                            ((app.theme.section.ItemMoreTileTheme) ((app.theme.section.ThemeListItem) oldItem)).title ==
                                    ((app.theme.section.ItemMoreTileTheme) ((app.theme.section.ThemeListItem) newItem)).title;
                }

                if (((app.theme.section.ThemeListItem) oldItem) instanceof app.theme.section.ItemMoreTheme &&
                        ((app.theme.section.ThemeListItem) newItem) instanceof app.theme.section.ItemMoreTheme) {
                    // All three flags are read through theme.getTheme() with no null guard and
                    // compared with ==. Flipping any one of them keeps the row in place and
                    // rebinds it.
                    return
                            ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) oldItem)).theme.getTheme().isActive()
                                    ==
                                    ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) newItem)).theme.getTheme().isActive()
                                    &&
                                    ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) oldItem)).theme.getTheme().isReward()
                                            ==
                                            ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) newItem)).theme.getTheme().isReward()
                                    &&
                                    ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) oldItem)).theme.getTheme().getDownloaded()
                                            ==
                                            ((app.theme.section.ItemMoreTheme) ((app.theme.section.ThemeListItem) newItem)).theme.getTheme().getDownloaded();
                }

                // Remaining section pairs reach this point only with equal viewType values, so
                // they always count as unchanged.
                return ((app.theme.section.ThemeListItem) oldItem).viewType ==
                        ((app.theme.section.ThemeListItem) newItem).viewType;

            case 12:
                return contentsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 13:
                // Kind 13 hands the Strings to stringsMatch. Like keysMatch, it uses
                // Objects.equals for every kind, so two strings that were already identified as
                // one row always count as unchanged.
                return stringsMatch((String) oldItem, (String) newItem);

            case 14:
                return contentsMatch((ThemeDetail) oldItem, (ThemeDetail) newItem);

            case 15:
                // An onboarding item's contents are its title, compared with Objects.equals, and
                // its imageRes value, compared with ==.
                return Objects.equals(
                        ((onboarding.OnboardingItem) oldItem).title,
                        ((onboarding.OnboardingItem) newItem).title)
                        &&
                        ((onboarding.OnboardingItem) oldItem).imageRes ==
                                ((onboarding.OnboardingItem) newItem).imageRes;

            default:
                // Any kind outside 0 to 15 casts the items to String and applies the same equality
                // as the identity check.
                return stringsMatch((String) oldItem, (String) newItem);
        }
    }

    /**
     * Identity rules for the ThemeDetail kinds, chosen by the same kind field as the callbacks.
     * Kind 14, and any kind without its own case, falls to the theme-id rule. Every branch except
     * kind 6 reads getTheme() unguarded, so those items must carry a theme.
     */
    public final boolean itemsMatch(ThemeDetail oldItem, ThemeDetail newItem) {
        switch (kind) {
            case 5:
                // Identity combines the theme id with the category, bubble and wallpaper ids, each
                // boxed as Long or null when that entity is missing. It also includes color,
                // entity type and downloaded. For example, if the old detail has no bubble and the
                // new one has bubble 7, null meets 7L and the rows differ.
                return oldItem.getTheme().getThemeId() ==
                        newItem.getTheme().getThemeId()
                        &&
                        Objects.equals(
                                oldItem.getCategory() != null
                                        ? Long.valueOf(oldItem.getCategory().getCategoryId())
                                        :
                                        null,
                                newItem.getCategory() != null
                                        ? Long.valueOf(newItem.getCategory().getCategoryId())
                                        :
                                        null)
                        &&
                        Objects.equals(
                                oldItem.getBubble() != null
                                        ? Long.valueOf(oldItem.getBubble().getBubbleId())
                                        :
                                        null,
                                newItem.getBubble() != null
                                        ? Long.valueOf(newItem.getBubble().getBubbleId())
                                        :
                                        null)
                        &&
                        Objects.equals(
                                oldItem.getWallpaper() != null
                                        ? Long.valueOf(oldItem.getWallpaper().getWallpaperId())
                                        :
                                        null,
                                newItem.getWallpaper() != null
                                        ? Long.valueOf(newItem.getWallpaper().getWallpaperId())
                                        :
                                        null)
                        &&
                        Objects.equals(
                                oldItem.getTheme().getColor(),
                                newItem.getTheme().getColor())
                        &&
                        Objects.equals(
                                oldItem.getTheme().getEntityType(),
                                newItem.getTheme().getEntityType())
                        &&
                        oldItem.getTheme().getDownloaded() ==
                                newItem.getTheme().getDownloaded();

            case 6:
                // Kind 6 identifies details by their whole category object through Objects.equals
                // and never reads the theme. All details in one category therefore pair up, and
                // two details without a category match each other.
                return Objects.equals(
                        oldItem.getCategory(), newItem.getCategory());

            case 10:
                // Kind 10 identifies a detail by its theme id alone.
                return oldItem.getTheme().getThemeId() ==
                        newItem.getTheme().getThemeId();

            case 12:
                // Kind 12 likewise uses only the theme id for identity. Its much longer field list
                // applies in contentsMatch.
                return oldItem.getTheme().getThemeId() ==
                        newItem.getTheme().getThemeId();

            default:
                // Kind 14 and any other kind without a case end here, with theme-id identity.
                return oldItem.getTheme().getThemeId() ==
                        newItem.getTheme().getThemeId();
        }
    }

    /**
     * Content rules for the ThemeDetail kinds, chosen by kind. Each branch is a chain of &&
     * comparisons, so evaluation stops at the first field that differs. Kinds 10 and 14 check only
     * the theme id, which their identity already matched.
     */
    public final boolean contentsMatch(ThemeDetail oldItem, ThemeDetail newItem) {
        switch (kind) {
            case 5:
                // The whole category, theme, bubble and wallpaper objects are compared first
                // through their own equals. The field checks that follow matter only for
                // differences those equals methods do not detect. The background's wallpaper id
                // and thumbnail are read only when a background exists; otherwise null stands in
                // for each.
                return
                        Objects.equals(
                                oldItem.getCategory(), newItem.getCategory())
                                &&
                                Objects.equals(
                                        oldItem.getTheme(), newItem.getTheme())
                                &&
                                Objects.equals(
                                        oldItem.getBubble(), newItem.getBubble())
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper(), newItem.getWallpaper())
                                &&
                                oldItem.getTheme().getThemeId() ==
                                        newItem.getTheme().getThemeId()
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getName(),
                                        newItem.getTheme().getName())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getWallpaperId(),
                                        newItem.getTheme().getWallpaperId())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getCategoryId(),
                                        newItem.getTheme().getCategoryId())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getColor(),
                                        newItem.getTheme().getColor())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getEntityType(),
                                        newItem.getTheme().getEntityType())
                                &&
                                oldItem.getTheme().getDownloaded() ==
                                        newItem.getTheme().getDownloaded()
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getTextContentColor(),
                                        newItem.getTheme().getTextContentColor())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getBackgroundId(),
                                        newItem.getTheme().getBackgroundId())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getTextConversationColor(),
                                        newItem.getTheme().getTextConversationColor())
                                &&
                                Objects.equals(
                                        oldItem.getBackground() != null
                                                ?
                                                Long.valueOf(oldItem.getBackground().getWallpaperId())
                                                :
                                                null,
                                        newItem.getBackground() != null
                                                ?
                                                Long.valueOf(newItem.getBackground().getWallpaperId())
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getBackground() != null
                                                ?
                                                oldItem.getBackground().getImageThumb()
                                                :
                                                null,
                                        newItem.getBackground() != null
                                                ?
                                                newItem.getBackground().getImageThumb()
                                                :
                                                null);

            case 6:
                // Kind 6 compares the category, the bubble and wallpaper ids, the wallpaper image
                // URL, both text colors, the background's id and URL, and the theme's background
                // id. Entities may be missing on both sides without failing. For example, two
                // details without a wallpaper give null on both sides and pass.
                return
                        Objects.equals(
                                oldItem.getCategory(), newItem.getCategory())
                                &&
                                Objects.equals(
                                        oldItem.getBubble() != null
                                                ? Long.valueOf(oldItem.getBubble().getBubbleId())
                                                :
                                                null,
                                        newItem.getBubble() != null
                                                ? Long.valueOf(newItem.getBubble().getBubbleId())
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? Long.valueOf(oldItem.getWallpaper().getWallpaperId())
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? Long.valueOf(newItem.getWallpaper().getWallpaperId())
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getImageUrl()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getImageUrl()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getTextContentColor(),
                                        newItem.getTheme().getTextContentColor())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getTextConversationColor(),
                                        newItem.getTheme().getTextConversationColor())
                                &&
                                Objects.equals(
                                        oldItem.getBackground() != null
                                                ?
                                                Long.valueOf(oldItem.getBackground().getWallpaperId())
                                                :
                                                null,
                                        newItem.getBackground() != null
                                                ?
                                                Long.valueOf(newItem.getBackground().getWallpaperId())
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getBackground() != null
                                                ?
                                                oldItem.getBackground().getImageUrl()
                                                :
                                                null,
                                        newItem.getBackground() != null
                                                ?
                                                newItem.getBackground().getImageUrl()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getBackgroundId(),
                                        newItem.getTheme().getBackgroundId());

            case 10:
                // The rule matches the kind 10 identity check, so every pair that gets here counts
                // as unchanged.
                return oldItem.getTheme().getThemeId() ==
                        newItem.getTheme().getThemeId();

            case 12:
                // Kind 12 starts with theme fields: id, downloaded and isActive compared with ==,
                // then wallpaper and bubble ids, text color, last-active time and color. After
                // that come guarded wallpaper and bubble fields, with isNew boxed as Boolean so
                // that a missing wallpaper yields null. If the old wallpaper is absent and the new
                // one has id 3, null meets 3L and the row is rebound.
                return
                        oldItem.getTheme().getThemeId() ==
                                newItem.getTheme().getThemeId()
                                &&
                                oldItem.getTheme().getDownloaded() ==
                                        newItem.getTheme().getDownloaded()
                                &&
                                oldItem.getTheme().isActive() ==
                                        newItem.getTheme().isActive()
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getWallpaperId(),
                                        newItem.getTheme().getWallpaperId())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getBubbleId(),
                                        newItem.getTheme().getBubbleId())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getTextContentColor(),
                                        newItem.getTheme().getTextContentColor())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getLastActiveTime(),
                                        newItem.getTheme().getLastActiveTime())
                                &&
                                Objects.equals(
                                        oldItem.getTheme().getColor(),
                                        newItem.getTheme().getColor())
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? Long.valueOf(oldItem.getWallpaper().getWallpaperId())
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? Long.valueOf(newItem.getWallpaper().getWallpaperId())
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getImageThumb()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getImageThumb()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getImageUrl()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getImageUrl()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getCategoryId()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getCategoryId()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getWeight()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getWeight()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getType()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getType()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getEntityType()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getEntityType()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getPrice()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getPrice()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getVersion()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getVersion()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? Boolean.valueOf(oldItem.getWallpaper().isNew())
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? Boolean.valueOf(newItem.getWallpaper().isNew())
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getLastActiveTime()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getLastActiveTime()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getWallpaper() != null
                                                ? oldItem.getWallpaper().getUpdatedAt()
                                                :
                                                null,
                                        newItem.getWallpaper() != null
                                                ? newItem.getWallpaper().getUpdatedAt()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getBubble() != null
                                                ? oldItem.getBubble().getBubbleMe()
                                                :
                                                null,
                                        newItem.getBubble() != null
                                                ? newItem.getBubble().getBubbleMe()
                                                :
                                                null)
                                &&
                                Objects.equals(
                                        oldItem.getBubble() != null
                                                ? oldItem.getBubble().getBubbleYou()
                                                :
                                                null,
                                        newItem.getBubble() != null
                                                ? newItem.getBubble().getBubbleYou()
                                                :
                                                null);

            default:
                // Kind 14 and any other kind without a case compare theme ids only. These pairs
                // already matched on that value, so they pass.
                return oldItem.getTheme().getThemeId() ==
                        newItem.getTheme().getThemeId();
        }
    }

    /**
     * Compares row keys for kinds 13 and above 15. Every branch applies Objects.equals, so the
     * result does not depend on kind; null matches only null.
     */
    public final boolean keysMatch(String oldItem, String newItem) {
        switch (kind) {
            case 13:
                return Objects.equals(oldItem, newItem);

            default:
                return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Compares string contents with the same rule as keysMatch. For a pair that keysMatch
     * accepted, this therefore always returns true.
     */
    public final boolean stringsMatch(String oldItem, String newItem) {
        switch (kind) {
            case 13:
                return Objects.equals(oldItem, newItem);

            default:
                return Objects.equals(oldItem, newItem);
        }
    }
}
