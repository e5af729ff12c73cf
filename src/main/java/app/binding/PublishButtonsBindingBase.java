/*
 * Parent type that exposes the four publish buttons as final public fields for callers to reach.
 * It passes the component, root and field count on to ViewDataBinding and holds no model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class PublishButtonsBindingBase extends ViewDataBinding {

    public final Button buttonPublishDevice;
    public final Button buttonPublishLocalFile;
    public final Button buttonPublishLocalFileSelection;
    public final Button buttonPublishSocialNetwork;


    public PublishButtonsBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button buttonPublishDevice
        , Button buttonPublishLocalFile
        , Button buttonPublishLocalFileSelection
        , Button buttonPublishSocialNetwork
        ) {
        // The superclass is set up first, and then each button argument is kept under the matching
        // field name.
        super(bindingComponent, root, localFieldCount);
        this.buttonPublishDevice = buttonPublishDevice;
        this.buttonPublishLocalFile = buttonPublishLocalFile;
        this.buttonPublishLocalFileSelection = buttonPublishLocalFileSelection;
        this.buttonPublishSocialNetwork = buttonPublishSocialNetwork;


    }
}
