/*
 * Holds typed references to the views of a license screen and the view model set on it, so callers
 * reach those views through fields instead of lookups. A subclass maps the views, passes them to
 * the constructor and implements setViewModel, and getViewModel only reads back what that subclass
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bravevel.EmptyViewModel;

public abstract class AbstractLicenseBinding extends ViewDataBinding {
    public final Button logoutButton;
    public final ImageView refreshButton;
    public final Button upgradeButton;
    public final LinearLayout expiredTimeLayout;
    public final LinearLayout noProLayout;
    public final LinearLayout proLayout;
    public final TextView expirationTimeText;
    /**
     * Null until a subclass's setViewModel stores a value; it is protected so that subclass can
     * write it.
     */
    protected EmptyViewModel mViewModel;

    public abstract void setViewModel(EmptyViewModel viewModel);

    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    public AbstractLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button logoutButton, ImageView refreshButton, Button upgradeButton,
            LinearLayout expiredTimeLayout, LinearLayout noProLayout, LinearLayout proLayout,
            TextView expirationTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.refreshButton = refreshButton;
        this.upgradeButton = upgradeButton;
        this.expiredTimeLayout = expiredTimeLayout;
        this.noProLayout = noProLayout;
        this.proLayout = proLayout;
        this.expirationTimeText = expirationTimeText;
    }
}
