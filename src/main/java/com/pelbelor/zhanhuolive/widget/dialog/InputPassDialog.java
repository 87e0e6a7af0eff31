/*
 * A DialogFragment that asks for a password. Its title travels in the fragment arguments and is
 * shown as the confirm button's text. A caller registers an InputPassListener, which receives the
 * trimmed input on confirm, or a notPass call from the third button. The cancel button only
 * closes.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class InputPassDialog extends DialogFragment implements View.OnClickListener{
    EditText                        mInputEdit;
    private String title;

    /**
     * Set only through inputPassListener and not kept in the arguments, so it is null after the
     * system recreates the fragment.
     */
    private InputPassListener listener;

    /**
     * The system restores the dialog through this constructor; the title stays in the arguments.
     */
    public InputPassDialog(){
    }

    public InputPassDialog(String title){
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null if the fragment was built with the empty constructor and never
        // given arguments, and this line would then throw.
        title = getArguments().getString("title");
        View   view = inflater.inflate(R.layout.dialog_inputpass_layout, null);
        mInputEdit = (EditText)view.findViewById(R.id.mInputEdit);
        BorderTextView mInputQu = (BorderTextView) view.findViewById(R.id.mInputQu);
        BorderTextView mInputQue = (BorderTextView) view.findViewById(R.id.mInputQue);
        TextView mSetpass = (TextView)view.findViewById(R.id.mSetpass);
        mInputQu.setOnClickListener(this);
        mInputQue.setOnClickListener(this);
        mInputQue.setText(title);
        mSetpass.setOnClickListener(this);
        // A fully transparent background lets the layout's own shape show, and the title feature
        // is removed so only the inflated view appears.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Every button closes the dialog first. mInputQu closes without a callback. The other two
        // call the listener. A dialog that the system restored has none, so it only closes.
        dismiss();
        if (listener == null) return;
        switch (v.getId()){
            case R.id.mInputQu:
                break;
            case R.id.mInputQue:
                // Surrounding whitespace is trimmed, so an input of only spaces reaches queDing as
                // an empty string.
                String password = mInputEdit.getText().toString().trim();
                listener.queDing(password);
                break;
            case R.id.mSetpass:
                listener.notPass();
                break;
        }
    }
    public void inputPassListener(InputPassListener listener){
        this.listener = listener;
    }

    public interface InputPassListener{
        void queDing(String Password);
        void notPass();
    }
}
