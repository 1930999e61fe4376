/*
 * Gives the device call screen typed access to its layout: inflate passes the layout id to
 * DataBindingUtil, which returns the concrete subclass, whose constructor runs this one on the
 * inflated root.
 */
package com.kwikset.apac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalronex.usmartgo.vo.VoipMessage;
import com.kwikset.apac.R;

/**
 * Binding of layout device_call_activity: its views by id and the variable voipMessage.
 * DataBinderMapperImpl creates the implementation, app.databinding.DeviceCallBindingImpl.
 */
public abstract class DeviceCallActivityBinding extends ViewDataBinding {
    public final Button btnAnswer;
    public final Button btnDecline;
    public final ImageView devCallIcon;
    public final ImageView devCallImage;
    public final TextView devCallTitle;
    protected VoipMessage mVoipMessage;

    protected DeviceCallActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Each view is looked up once, here; an id missing from the layout leaves its field null.
        this.btnAnswer = root.findViewById(R.id.btn_answer);
        this.btnDecline = root.findViewById(R.id.btn_decline);
        this.devCallIcon = root.findViewById(R.id.dev_call_icon);
        this.devCallImage = root.findViewById(R.id.dev_call_image);
        this.devCallTitle = root.findViewById(R.id.dev_call_title);
    }

    public VoipMessage getVoipMessage() {
        return mVoipMessage;
    }

    /**
     * Only stores the message; nothing in this class pushes it into the views.
     */
    public void setVoipMessage(VoipMessage voipMessage) {
        this.mVoipMessage = voipMessage;
    }

    public static DeviceCallActivityBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root itself, such as
        // through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.device_call_activity, null, false);
    }
}
