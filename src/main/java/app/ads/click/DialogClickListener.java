/*
 * Closes a dialog when the view it is attached to is clicked. The action code stored at
 * construction picks a switch case. Every case ends in dialog.dismiss(), including default, which
 * takes codes outside 0 to 28, so the click has the same visible result whatever the code. The
 * details screen passes 0 and then 1 for the report dialog's close button.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import app.home.HomeFragment;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Used only to pick a switch case. Any int is accepted, and negative or large values fall to
     * default.
     */
    private final int action;
    /**
     * Must be non-null by the time of a click, because every case calls dismiss() on it and the
     * constructor does no check.
     */
    private final Dialog dialog;

    /**
     * The switch holds only a default branch, so the dialog is stored for every action value.
     */
    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        switch (action) {
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = AnimeDetailsActivity.REQUEST_CODE;
                // dismiss() removes the dialog's window. The episode listeners use hide() instead,
                // which keeps the dialog for a later show().
                dialog.dismiss();
                break;
            }
            case 1: {
                int i = AnimeDetailsActivity.REQUEST_CODE;
                dialog.dismiss();
                break;
            }
            case 2: {
                int i = AnimeDetailsActivity.REQUEST_CODE;
                dialog.dismiss();
                break;
            }
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7: {
                int c = AdManager2.DetailsPresenter.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 8: {
                int c = AdManager2.DetailsPresenter.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 9: {
                int c = AdManager2.DetailsPresenter.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 10: {
                int c = AdManager2.DetailsPresenter.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13: {
                int c = BaseActivity.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 18: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 19: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 20: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 21: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 22: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 23: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 24: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 25: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 26: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 27: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 28: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            // Negative codes and codes above 28 land here and still dismiss, so no action value
            // leaves the dialog open.
            default: {
                int i = HomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
        }
    }
}
