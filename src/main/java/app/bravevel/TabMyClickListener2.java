/*
 * Handles the actions on the "my" tab, with the mode chosen at construction picking one. Mode 0
 * opens the terms of service, 1 starts an update check, 2 opens the member screens, 3 clears the
 * cache, 4 shares the app through a system chooser, and any other value shares to WeChat. Several
 * actions branch on AppNameProvider's manufacturer id, where id 2 selects the jfy route and share
 * link.
 */
package app.bravevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.garnerex.app.android.bravevel.TabMyFragment;
import com.garnerex.app.android.jfyaudioeditor.R;
import com.garnerex.library.android.gtaudioeditorlibrary.JGTBraveVelLib;

import java.io.File;

public final class TabMyClickListener2 implements View.OnClickListener {
    public final int mode;
    public final TabMyFragment fragment;
    
    public TabMyClickListener2(final TabMyFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The cases are not in numeric order; any mode other than 0 to 4 shares to WeChat.
        switch (mode) {
            case 3: {
                final TabMyFragment tabMyFragment = fragment;
                final int requestCode = TabMyFragment.REQUEST_CODE;
                final Context context = tabMyFragment.requireContext();
                // Clears the cache folder, keeping the clipboard file and files still used by a project
                for (final File file : context.getCacheDir().listFiles()) {
                    if (file.isFile()) {
                        final String name = file.getName();
                        // Both the candidate and the clipboard path are built with the same
                        // format, so a plain string comparison can identify the clipboard file.
                        final String strMemoFileFullName = String.format("%s/%s", context.getCacheDir().getAbsolutePath(), name);
                        final String string = String.format("%s/%s", context.getCacheDir().getAbsolutePath(), "gt_clipboard_12s1s.pcm");
                        if (!strMemoFileFullName.equals(string)) {
                            // The library is asked with the full path, so cached audio still
                            // referenced by a project survives the clean-up.
                            if (!JGTBraveVelLib.getInstance().IsFileUsedInProject(strMemoFileFullName)) {
                                file.delete();
                            }
                        }
                    }
                }
                // After deleting, the recomputed cache size is written into the view model's
                // duration value so the displayed size refreshes.
                tabMyFragment.getMyViewModel().getDuration().setValue(AppNameProvider.Companion.getCacheSize(tabMyFragment.requireContext()));
                return;
            }
            case 2: {
                final TabMyFragment tabMyFragment = fragment;
                final int requestCode = TabMyFragment.REQUEST_CODE;
                final Bundle bundle = new Bundle();
                // The flag is passed to the member screen in a bundle under
                // "bundle_is_restore_transaction".
                bundle.putBoolean("bundle_is_restore_transaction", true);
                // Manufacturer id 2 goes to the jfy member destination; every other id uses the
                // default member destination.
                if (AppNameProvider.Companion.getManufacturerId() == 2) {
                    NavHostFragment.findNavController(tabMyFragment).navigate(R.id.action_global_navigation_member_jfy, bundle, null);
                }
                else {
                    NavHostFragment.findNavController(tabMyFragment).navigate(R.id.action_global_navigation_member, bundle, null);
                }
                return;
            }
            case 1: {
                final TabMyFragment tabMyFragment = fragment;
                final int requestCode = TabMyFragment.REQUEST_CODE;
                // The update line is disabled before the check starts, so repeated taps are
                // blocked; UpdateCheckHandler receives the fragment.
                tabMyFragment.binding.lineUpdate.setEnabled(false);
                AppNameProvider.Companion.checkForUpdate(tabMyFragment.requireContext(), new UpdateCheckHandler(tabMyFragment));
                return;
            }
            case 0: {
                final TabMyFragment tabMyFragment = fragment;
                final int requestCode = TabMyFragment.REQUEST_CODE;
                NavHostFragment.findNavController(tabMyFragment).navigate(R.id.action_navigation_my_to_navigation_terms_of_services, null, null);
                return;
            }
            case 4: {
                final TabMyFragment tabMyFragment = fragment;
                final int requestCode = TabMyFragment.REQUEST_CODE;
                final AppNameProvider.Companion companion = AppNameProvider.Companion;
                final Context context = tabMyFragment.requireContext();
                final String title = companion.getAppName(context);
                // Manufacturer id 2 shares an app-store download link; any other id shares a web
                // page link.
                final String text = companion.getManufacturerId() == 2
                        ? "https://a.app.qq.com/o/simple.jsp?pkgname=com.garnerex.app.android.jfyaudioeditor"
                        : "https://www.vendor-site.example/audio-editor.htm";
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.putExtra("android.intent.extra.TITLE", title);
                // A null chooser title leaves the system's default heading.
                context.startActivity(Intent.createChooser(intent, null));
                return;
            }
            default: {
                final TabMyFragment tabMyFragment = fragment;
                final int requestCode = TabMyFragment.REQUEST_CODE;
                // The second argument, 1, is passed through to shareToWeChat unchanged.
                AppNameProvider.Companion.shareToWeChat(tabMyFragment.requireContext(), 1);
                return;
            }
        }
    }
}
