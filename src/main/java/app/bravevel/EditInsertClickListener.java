/*
 * Turns a press on the edit-commands dialog into a result key and passes it to
 * EditCommandsDialog.sendResult. The action index set at construction picks the key: 0 insert
 * silence, 1 advanced mix from file, 2 redo, 3 copy, 4 delete, 5 insert from file, and any other
 * value insert from text. Each branch first null-checks the fragment, which throws before any key
 * is sent.
 */
package app.bravevel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EditInsertClickListener
        implements View.OnClickListener {
    /**
     * Fixed for the life of the listener, one per button. A value outside 0 to 5, such as 6 or -1,
     * does not fail; it takes the insert-from-text branch.
     */
    public final int action;
    public final EditCommandsDialog fragment;

    public EditInsertClickListener(final EditCommandsDialog fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        switch (action) {
            case 0: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_insertsilence");
                break;
            }
            case 1: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_mixfromfileadvance");
                break;
            }
            case 2: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_redo");
                break;
            }
            case 3: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_copy");
                break;
            }
            case 4: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_delete");
                break;
            }
            case 5: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_insertfromfile");
                break;
            }
            // Catch-all branch: it uses return rather than break, but the result is the same
            // because nothing follows the switch.
            default: {
                EditCommandsDialog owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendResult("key_result_edit_insertfromtext");
                return;
            }
        }
    }
}
