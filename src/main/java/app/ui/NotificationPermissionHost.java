package app.ui;

/**
 * The parent a NotificationPermissionBottomSheetFragment is shown from; its allow button opens
 * the notification settings through it.
 */
public interface NotificationPermissionHost {
}
