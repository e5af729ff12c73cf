/*
 * Second click listener for the edit-commands dialog. It maps an action index to a result key for
 * EditCommandsDialog.sendResult: 0 undo, 1 mix from file, 2 mix from cloud, 3 cut, 4 paste, 5
 * insert voice, and any other value insert from cloud. The two cloud commands are gated: when
 * isProcessing() returns false, the dialog's upgrade prompt opens instead and no key is sent. The
 * fragment is null-checked in every branch before use.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EditResultClickListener implements View.OnClickListener {

    public final int action;
    public final EditCommandsDialog fragment;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_undo");
                break;
            }
            case 1: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_mixfromfile");
                break;
            }
            case 2: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only a true isProcessing() lets the cloud-mix key through. False sends nothing
                // and shows the upgrade dialog.
                if (!owner.isProcessing()) {
                    owner.showUpgradeDialog();
                } else {
                    owner.sendResult("key_result_edit_mixfromcloud");
                }
                break;
            }
            case 3: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_cut");
                break;
            }
            case 4: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_paste");
                break;
            }
            case 5: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_insertvoice");
                break;
            }
            default: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // This is the same gate as action 2, applied to every action outside 0 to 5, for
                // example 6 or -1.
                if (!owner.isProcessing()) {
                    owner.showUpgradeDialog();
                } else {
                    owner.sendResult("key_result_edit_insertfromcloud");
                }
                break;
            }
        }
    }

    public EditResultClickListener(final EditCommandsDialog fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
}
