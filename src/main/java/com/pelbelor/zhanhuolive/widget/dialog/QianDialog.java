/*
 * A DialogFragment that shows two string values, xing and cheng, in a font loaded from assets. It
 * shows each value's row only when that value parses to a positive number, and shows qianJia only
 * when both do. The values travel in the fragment arguments, so an instance rebuilt through the
 * no-arg constructor rebuilds the same view. The listener is held only in a field and must be
 * supplied with setListener. Tapping lingBt dismisses the dialog and then calls
 * LingListener.ling().
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelbelor.zhanhuolive.R;

public class QianDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    private TextView lingBt;
    private LingListener listener;

    private String xing,cheng;
    private TextView qainLeft,qainRight,qianJia;
    private  RelativeLayout xingRid,chengRid;

    /**
     * The system restores the dialog through this constructor; xing and cheng stay in the
     * arguments.
     */
    public QianDialog() {
    }

    /**
     * The context passed here is replaced in onCreateView. Only the arguments bundle has to
     * survive for the dialog to be rebuilt.
     */
    public QianDialog(Context context,String xing,String cheng) {
        this.context = context;
        Bundle args = new Bundle();
        args.putString("xing", xing);
        args.putString("cheng", cheng);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Taking the context from the host activity makes the font lookup below work even when
        // this instance came from the no-arg constructor.
        context = getActivity();
        xing = getArguments().getString("xing");
        cheng = getArguments().getString("cheng");
        View v=inflater.inflate(R.layout.dialog_qian,null);
        // The font is loaded again each time the view is created. createFromAsset fails if the
        // asset path does not exist.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/AURORAC.TTF");
        qainLeft = (TextView)v.findViewById(R.id.qainLeft);
        qainLeft.setTypeface(typeface);
        qainLeft.setText(xing);
        qainRight = (TextView)v.findViewById(R.id.qainRight);
        qainRight.setText(cheng);
        qainRight.setTypeface(typeface);



        lingBt = (TextView) v.findViewById(R.id.lingBt);
        lingBt.setOnClickListener(this);
        xingRid= (RelativeLayout) v.findViewById(R.id.xingRid);
        chengRid= (RelativeLayout) v.findViewById(R.id.chengRid);
        qianJia= (TextView) v.findViewById(R.id.qianJia);

        // Both values must be non-empty and above zero for qianJia to show. For example, xing "5"
        // and cheng "0" give: qianJia hidden, xingRid visible, chengRid hidden. Float.valueOf
        // throws NumberFormatException for non-numeric text.
        if (TextUtils.isEmpty(xing)||TextUtils.isEmpty(cheng)){
            qianJia.setVisibility(View.GONE);
        }else{
            if (Float.valueOf(xing)>0&&Float.valueOf(cheng)>0){
                qianJia.setVisibility(View.VISIBLE);
            }else{
                qianJia.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(xing)){
            xingRid.setVisibility(View.GONE);
        }else{
            if (Float.valueOf(xing)>0){
                xingRid.setVisibility(View.VISIBLE);
            }else{
                xingRid.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(cheng)){
            chengRid.setVisibility(View.GONE);
        }else{
            if (Float.valueOf(cheng)>0){
                chengRid.setVisibility(View.VISIBLE);
            }else{
                chengRid.setVisibility(View.GONE);
            }
        }

        // getDialog() already exists during onCreateView. requestFeature has to run here, before
        // the returned view is installed as the window content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before dispatch. A dialog that the system restored has no
        // listener, so it only closes.
        dismiss();
        if (listener == null) return;
        switch (v.getId()) {
            case R.id.lingBt:
                listener.ling();
                break;
        }

    }


    /**
     * 确定获取的监听
     */
    public interface LingListener{
        void ling();
    }

    /**
     * Call this after construction and before the button can be tapped. Until then a tap only
     * dismisses the dialog.
     */
    public void setListener(LingListener listener){
        this.listener = listener;
    }
}
