package listeners;

/**
 * The parent a SetupCompleteDialogFragment is shown from; its explore button switches that
 * parent's tab.
 */
public interface SetupCompleteDialogListener {
}
