package galteren;

/**
 * Click handler for AlertDialog buttons that closes the dialog, finishes the screen and exits the app.
 */
public final class DashboardDialogClickHandler implements android.content.DialogInterface.OnClickListener {
    public final android.app.AlertDialog dialog;
    public final Object target;
    public final int kind;

    public DashboardDialogClickHandler(android.app.AlertDialog dialog, Object target, int kind) {
        this.dialog = dialog;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface click, int which) {
        switch (kind) {
            // Dismiss comes first so the dialog is closed before the process is ended by
            // System.exit.
            case 0: { // finish the dashboard and exit
                dialog.dismiss();
                ((net.lorvabex.professionals.ui.activities.DashboardActivity) target).finish();
                System.exit(0);
                break;
            }
            default: { // finish the fragment's activity and exit
                dialog.dismiss();
                androidx.fragment.app.Fragment frag = (app.profile.edit.MoreFragment) target;
                // getActivity guards against a detached fragment, where requireActivity would
                // throw; the process still exits either way.
                if (frag.getActivity() != null) {
                    frag.requireActivity().finish();
                }
                System.exit(0);
                break;
            }
        }
    }
}
