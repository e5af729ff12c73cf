/*
 * Two shared dialog button listeners, one for kind 0 and one for kind 1; the click tests the kind,
 * but neither branch runs any statement, so a press changes nothing through this class.
 */
package app.bravevel;

import android.content.DialogInterface;

public final class EffectDialogClickListener implements DialogInterface.OnClickListener {
    public static final EffectDialogClickListener EDIT_COMMANDS_INSTANCE = new EffectDialogClickListener(0);
    public static final EffectDialogClickListener VOICE_CHANGER_INSTANCE = new EffectDialogClickListener(1);
    public final int kind;

    public EffectDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        if (kind == 0) {
        } else {
        }
    }
}
