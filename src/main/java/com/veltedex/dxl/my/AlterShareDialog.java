/*
 * Shows a share dialog with six share targets and a cancel button, turning each tap into one
 * AlterDialogListener call and then dismissing itself. The constructor does all view setup, so
 * setPositiveButtonText works right after creation. getAlterDialog builds the dialog and shows it
 * at once; initDialog only builds it and pins its window to the bottom of the screen, leaving show
 * to the caller.
 */
package com.veltedex.dxl.my;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veltedex.dxl.R;

public class AlterShareDialog extends Dialog implements View.OnClickListener {

    TextView positiveButton;
    TextView tvShareWeiXin,tvShareFriendsCircle,tvShareQq,tvShareZone,tvShareWeiBo,tvShareLink;

    /**
     * Must be non-null, because every click and the back key call into it.
     */
    private AlterDialogListener listener;

    public AlterShareDialog(Context context, AlterDialogListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        init(context);
    }

    @Override
    public void onBackPressed() {
        // Being cancelable, the default handling closes the dialog; back is then reported to the
        // listener the same way as the cancel button.
        super.onBackPressed();
        listener.onPositive();
    }

    private void init(Context context) {
        this.setCancelable(true);
        // Window features must be requested before any content is added, so this precedes
        // inflation and setContentView comes last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_alter, null);
        tvShareWeiXin = view.findViewById(R.id.tv_share_wei_xin);
        tvShareFriendsCircle = view.findViewById(R.id.tv_share_friends_circle);
        tvShareQq = view.findViewById(R.id.tv_share_qq);
        tvShareZone = view.findViewById(R.id.tv_share_zone);
        tvShareWeiBo = view.findViewById(R.id.tv_share_wei_bo);
        tvShareLink = view.findViewById(R.id.tv_share_link);
        positiveButton =  view.findViewById(R.id.positiveButton_alter_cancel);

        positiveButton.setOnClickListener(this);
        tvShareWeiXin.setOnClickListener(this);
        tvShareFriendsCircle.setOnClickListener(this);
        tvShareQq.setOnClickListener(this);
        tvShareZone.setOnClickListener(this);
        tvShareWeiBo.setOnClickListener(this);
        tvShareLink.setOnClickListener(this);

        this.setContentView(view);
    }


    public static AlterShareDialog getAlterDialog(Context activity, AlterDialogListener listener) {
        AlterShareDialog dialog = new AlterShareDialog(activity, listener);
        dialog.show();
        return dialog;
    }

    public static AlterShareDialog initDialog(Context activity, AlterDialogListener listener) {
        AlterShareDialog alterDialog = new AlterShareDialog(activity, listener);
        Window dialogWindow = alterDialog.getWindow();
        // The attributes are written back unchanged; only the gravity call changes placement.
        WindowManager.LayoutParams params =  dialogWindow.getAttributes();
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        return alterDialog;
    }

    public void setPositiveButtonText(String text) {
        positiveButton.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Each of the seven registered views maps to one listener call; whichever was tapped, the
        // dialog is dismissed afterwards.
        switch (v.getId()) {
            case R.id.positiveButton_alter_cancel:
                listener.onPositive();
                break;
            case R.id.tv_share_wei_xin:
                listener.onWechat();
                break;
            case R.id.tv_share_friends_circle:
                listener.onCircle();
                break;
            case R.id.tv_share_qq:
                listener.onQQ();
                break;
            case R.id.tv_share_zone:
                listener.onSpace();
                break;
            case R.id.tv_share_wei_bo:
                listener.onWeibo();
                break;
            case R.id.tv_share_link:
                listener.onCopy();
                break;
            default:
                break;
        }
        dismiss();
    }


    public interface AlterDialogListener {
        void onPositive();
        void onWechat();
        void onCircle();
        void onCopy();
        void onQQ();
        void onSpace();
        void onWeibo();
    }
}
