/*
 * A bottom-anchored dialog for choosing a product variant (SKU) and a quantity, then reporting the
 * choice to a caller. Data given through setData is applied in onCreate once the views exist, or
 * right away if they already do. initData lists the spec properties through a GoodsSpecAdapter,
 * and ViewInitData shows the first SKU. The adapter calls selectSpec whenever a selection changes.
 * That joins the chosen values and looks up the matching SKU, which updates the price, stock and
 * quantity. The shared StockNum limits the plus and minus buttons, and the three action buttons
 * pass a BT_ type, the quantity and selectSkuBean to OnConfirmListener before the dialog closes.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.DetaillistBean;
import com.pelbelor.zhanhuolive.bean.GoodsSpecificationsBean;
import com.pelbelor.zhanhuolive.bean.PropertyBean;
import com.pelbelor.zhanhuolive.bean.SkuBean;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.dialog.adapter.GoodsSpecAdapter;

/**
 * Implementing the adapter's selection callback lets the dialog itself be passed to
 * GoodsSpecAdapter, so each spec tap arrives in selectSpec.
 */
public class GoodsSpecDialog extends Dialog implements View.OnClickListener, GoodsSpecAdapter.OnSelectSpecLinstener{
    private TextView mDkuCun,mDprice,mDxuan,mNumTv;
    private RecyclerView mDListView ;
    private RelativeLayout mDclose ;
    private ImageView mDimg,mJia,mJian;
    /**
     * Holds the SKU that matches the current spec selection. It is null when no SKU code matches,
     * and it is passed to the listener unchanged.
     */
    private SkuBean selectSkuBean;
    private String title, positiveName, negativeName;
    private GoodsSpecificationsBean goodsSpecificationsBean;
    private boolean isPrize = false;
    private String imageDefaultUrl;

    private OnCloseListener listener;
    private String content;
    private Context mContext;

    private LinearLayout tanBt,confirmBt;

    //0：确定按钮  1：添加购物车  2：购买
    public static final int BT_CONFIRM = 0;
    public static final int BT_ADDTOCART = 1;
    public static final int BT_BUY = 2;

    private TextView              addCarView, buyView;//底部两个按钮
    private View tanXian;
    /**
     * Stock of the selected SKU, parsed from its kucun string. It is set to 0 when no SKU matches,
     * and the plus and minus handlers use it as their upper bound.
     */
    private int StockNum = 0 ;

    public interface OnConfirmListener {
        /**
         * type is one of BT_CONFIRM, BT_ADDTOCART or BT_BUY, buyNum is parsed from the quantity
         * text, and buySkuBean is the current selectSkuBean.
         */
        void onClick(Dialog dialog, int type, int buyNum, SkuBean buySkuBean);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private OnConfirmListener onConfirmListener;

    //确定按钮是否显示
    private boolean isShowConfirmBt = false;

    public GoodsSpecDialog(Context context,int themeResId,String content) {
        super(context,themeResId);
        this.mContext = context;
        this.content = content;
    }

    protected GoodsSpecDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    public GoodsSpecDialog(Context mContext,int themeResId, String content ,OnCloseListener listener) {
        super(mContext,themeResId);
        this.mContext = mContext;
        this.content = content;
        this.listener = listener;
    }

    public GoodsSpecDialog(Context mContext, String content , OnCloseListener listener) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.content = content;
        this.listener = listener;
    }

    public GoodsSpecDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public GoodsSpecDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GoodsSpecDialog setPositiveButton(String positive) {
        this.positiveName = positive;
        return this;
    }

    public GoodsSpecDialog setNegativeButton(String negative) {
        this.negativeName = negative;
        return this;
    }

    /**
     * The bean is always stored. Before onCreate (views not built yet) nothing else happens and
     * onCreate applies it; afterwards a non-null bean rebuilds the spec list and shows the first SKU.
     */
    public GoodsSpecDialog setData(GoodsSpecificationsBean goodsSpecificationsBean) {
        this.goodsSpecificationsBean = goodsSpecificationsBean;
        if (goodsSpecificationsBean != null && mDListView != null) {
            initData(goodsSpecificationsBean);
            ViewInitData();
        }
        return this;
    }

    public GoodsSpecDialog setDefaultImage(String imageDefaultUrl) {
        this.imageDefaultUrl = imageDefaultUrl;
        return this;
    }

    public GoodsSpecDialog isPrize(boolean isPrize) {
        this.isPrize = isPrize;
        return this;
    }

    //是否显示确定按钮
    public GoodsSpecDialog isShowConfirmBt(boolean isShowConfirmBt) {
        this.isShowConfirmBt = isShowConfirmBt;
        return this;
    }

    //点击确定按钮后回调
    public GoodsSpecDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }


    /**
     * Works only after onCreate has run initView. Before that, confirmBt is null and this throws a
     * NullPointerException.
     */
    public void setVisibleConfirmBt() {
        confirmBt.setVisibility(View.VISIBLE);
        tanBt.setVisibility(View.GONE);
    }

    public void setGoneConfirmBt() {
        confirmBt.setVisibility(View.GONE);
        tanBt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, so it carries no layout params, and
        // setContentView below supplies match-parent width and wrap-content height itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_spec_dialog,null);
        Window window = getWindow();
        // Bottom gravity with a full-width, wrap-content window makes the dialog a sheet along the
        // bottom of the screen, animated by the GoodsSpecDialog style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.GoodsSpecDialog);
        //去除窗口背景
        window.setBackgroundDrawable(null);
        //去除上下左右的外层间距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽度全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap outside does not close the dialog, so the close button or an action button is the
        // intended way out.
        setCanceledOnTouchOutside(false);
        // initView must come first, because initData and ViewInitData write into the views it
        // looks up. A bean passed to setData before showing is applied here.
        initView(view);
        if (goodsSpecificationsBean != null) {
            initData(goodsSpecificationsBean);
            ViewInitData();
        }

        // The flag is read only at creation, so changing isShowConfirmBt afterwards does nothing;
        // setVisibleConfirmBt or setGoneConfirmBt are needed then.
        if (isShowConfirmBt) {
            confirmBt.setVisibility(View.VISIBLE);
            tanBt.setVisibility(View.GONE);
        } else {
            confirmBt.setVisibility(View.GONE);
            tanBt.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        mDListView = (RecyclerView)view.findViewById(R.id.mDListView);
        mDclose = (RelativeLayout)view.findViewById(R.id.mDclose);
        mDimg = (ImageView)view.findViewById(R.id.mDimg);
        mDprice = (TextView)view.findViewById(R.id.mDprice);
        mDkuCun = (TextView)view.findViewById(R.id.mDkuCun);
        mDxuan = (TextView)view.findViewById(R.id.mDxuan);
        mJian = (ImageView)view.findViewById(R.id.mJian);
        mNumTv = (TextView)view.findViewById(R.id.mNumTv);
        mJia = (ImageView)view.findViewById(R.id.mJia);
        tanBt = (LinearLayout)view.findViewById(R.id.tanBt);
        confirmBt = (LinearLayout)view.findViewById(R.id.confirm_bt);

        addCarView = (TextView) view.findViewById(R.id.add_car_view);//添加购物车
        buyView = (TextView) view.findViewById(R.id.buy_view);//购买
        tanXian = view.findViewById(R.id.line_view);

        initEvent();
    }

    private void initEvent(){
        mDclose.setOnClickListener(this);
        confirmBt.setOnClickListener(this);//确定按钮

        addCarView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        // The plus button needs mNumTv to hold an integer. With StockNum 3, a shown 2 becomes 3,
        // while a shown 3 stays 3 and a toast says the maximum is reached. With StockNum 0, it
        // toasts and forces 0.
        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mNumTv.getText().toString();
                int i = Integer.parseInt(num);
                if(StockNum < 1){
                    ToastUtil.showToast(mContext,"库存不足");
                    mNumTv.setText(String.valueOf(0));
                }else{
                    if(i == StockNum){
                        ToastUtil.showToast(mContext,"已到库存最大数");
                        mNumTv.setText(String.valueOf(StockNum));
                    }else{
                        if(i<StockNum){
                            mNumTv.setText(String.valueOf(i+1));
                        }else{
                            mNumTv.setText(String.valueOf(StockNum));
                        }
                    }
                }

            }
        });
        // The minus button never goes below 1 while stock exists: a shown 1 only toasts, and 4
        // becomes 3. With no stock it forces 0 and toasts.
        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mNumTv.getText().toString();
                int i = Integer.parseInt(num);
                if(StockNum < 1){
                    mNumTv.setText("0");
                    ToastUtil.showToast(mContext,"当前规格没有库存了");
                }else{
                    if(i == 1){
                        ToastUtil.showToast(mContext,"选择数量至少1件");
                    }else{
                        mNumTv.setText(String.valueOf(i-1));
                    }
                }
            }
        });
    }

    /**
     * A null or empty property list hides both the list and the divider tanXian. Otherwise a new
     * adapter is built each call with this dialog as its selection callback.
     */
    private void initData(GoodsSpecificationsBean goodsSpecificationsBean){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDListView.setLayoutManager(manager);
        if(goodsSpecificationsBean.getProperty() == null || goodsSpecificationsBean.getProperty().size() == 0){
            mDListView.setVisibility(View.GONE);
            tanXian.setVisibility(View.GONE);
        }else{
            mDListView.setVisibility(View.VISIBLE);
            tanXian.setVisibility(View.VISIBLE);
            GoodsSpecAdapter adapter = new GoodsSpecAdapter(mContext,goodsSpecificationsBean.getProperty(),this);
            mDListView.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mDclose:
                this.dismiss();
                break;
            // With a listener and a quantity below 1, only a toast shows. The dialog is dismissed
            // in every case, with or without a listener.
            case R.id.confirm_bt:
                if (null != onConfirmListener) {
                    if (Integer.parseInt(mNumTv.getText().toString())<1) {
                        ToastUtil.showToast(mContext, "库存量不足");
                    } else {
                        onConfirmListener.onClick(this, BT_CONFIRM, Integer.parseInt(mNumTv.getText().toString()), selectSkuBean);
                    }
                }
                dismiss();
                break;
            // Add-to-cart checks whether selectSkuBean is null, not the quantity, before calling
            // the listener, and then always dismisses.
            case R.id.add_car_view:
                if (selectSkuBean == null) {
                    ToastUtil.showToast(mContext, "库存量不足");
                } else if (null != onConfirmListener) {
                    onConfirmListener.onClick(this, BT_ADDTOCART, Integer.parseInt(mNumTv.getText().toString()), selectSkuBean);
                }
                dismiss();
                break;

            case R.id.buy_view:
                // The quantity check comes before the listener check, so a quantity below 1 toasts
                // even when no listener is set. The dialog closes either way.
                if (Integer.parseInt(mNumTv.getText().toString())<1) {
                    ToastUtil.showToast(mContext, "库存量不足");
                } else {
                    if (null != onConfirmListener) {
                        onConfirmListener.onClick(this, BT_BUY, Integer.parseInt(mNumTv.getText().toString()), selectSkuBean);
                    }
                }

                dismiss();
                break;
        }
    }

    @Override
    public void selectSpec(boolean isImageSelected, DetaillistBean element, String[] selectSpecValue) {
        Log.i("selectSpec", "onSelected: " + selectSpecValue.toString());
        String string = "";
        //选中的规格拼接
        for (int i = 0; i < selectSpecValue.length; i++) {
            String s = selectSpecValue[i];
            //最后一个字符串不拼加:
            if (i == selectSpecValue.length - 1) {
                string += s;
            } else {
                string += s + ":";
            }
        }

        Log.i("selectSpec",  "selectSpec: " + string);

        // Cleared first, so a selection that matches no SKU leaves null rather than the previous
        // SKU.
        selectSkuBean = null;
        for (SkuBean skuBean : goodsSpecificationsBean.getSku()) {
            //获取用户选中规格
            if (string.equals(skuBean.getSkucode())) {
                //改变用户选择商品
                selectSkuBean = skuBean;
                break;
            }
        }

        // 根据规格变更库存价格
        if (selectSkuBean != null) {
            ViewSetData(selectSkuBean);
        } else {
            // No matching SKU: stock, quantity and price are cleared and the "selected" label is
            // hidden, so the plus and minus buttons treat it as out of stock.
            StockNum = 0;
            mDprice.setText("");
            mDkuCun.setText("库存：0件");
            mNumTv.setText("0");
            mDxuan.setText("");
            mDxuan.setVisibility(View.GONE);
        }

        // The picture changes only when the tapped spec is an image spec, using that element's
        // specpic with a placeholder.
        if (isImageSelected) {
            GlideUtil.getInstance().displayImage(mContext,mDimg,element.getSpecpic(),R.mipmap.empty_home_qc_2);
        }
    }

    /**
     * Resets the quantity to 1, or to 0 when the SKU's stock is below 1. kucun must parse as an
     * integer, or parseInt throws a NumberFormatException.
     */
    private void ViewSetData(SkuBean skuBean) {
        mDprice.setText("¥" + skuBean.getPrice());
        mDkuCun.setText("库存："+skuBean.getKucun()+"件");
        StockNum = Integer.parseInt(skuBean.getKucun());
        if(StockNum<1){
            mNumTv.setText("0");
        }else{
            mNumTv.setText("1");
        }

        if("".equals(skuBean.getSkuvalueshort())){
            mDxuan.setText("");
            mDxuan.setVisibility(View.GONE);
        }else{
            mDxuan.setVisibility(View.VISIBLE);
            mDxuan.setText("已选："+skuBean.getSkuvalueshort());
        }
        int skuNum = Integer.parseInt(skuBean.getKucun());
        int skuMum = Integer.parseInt(mNumTv.getText().toString());

        //修改数量后，改变选择数量
        if (skuMum > skuNum) {
            mNumTv.setText(skuBean.getKucun());
        }

    }

    /**
     * Shows the first SKU as the default selection, which requires getSku() to be non-empty, or
     * get(0) throws. The picture comes from the first colour property, marked iscolor "1", using
     * its first detail entry, and falls back to imageDefaultUrl only when no colour property
     * exists.
     */
    private void ViewInitData(){
        //初始化视图 /库存/价格等，还有默认图片
        if (this.goodsSpecificationsBean != null) {
            //默认给集合第一个sku,主要便于获取规格。
            selectSkuBean = goodsSpecificationsBean.getSku().get(0);

            mDprice.setText("¥" + selectSkuBean.getPrice());
            mDkuCun.setText("库存："+selectSkuBean.getKucun()+"件");
            StockNum = Integer.parseInt(selectSkuBean.getKucun());
            if(StockNum<1){
                mNumTv.setText("0");
            }else{
                mNumTv.setText("1");
            }
            if (TextUtils.isEmpty(selectSkuBean.getSkuvalueshort())) {
                mDxuan.setVisibility(View.GONE);
            } else {
                mDxuan.setVisibility(View.VISIBLE);
                mDxuan.setText("已选：" + selectSkuBean.getSkuvalueshort());
            }

            //默认给产品第一个颜色图片
            PropertyBean colorPropertyBean = null;
            if (this.goodsSpecificationsBean.getProperty() != null) {
                for (PropertyBean propertyBean : this.goodsSpecificationsBean.getProperty()) {
                    //判断是否为颜色
                    if ("1".equals(propertyBean.getIscolor())) {
                        colorPropertyBean = propertyBean;
                        break;
                    }
                }
            }

            if (colorPropertyBean != null) {
                GlideUtil.getInstance().displayImage(mContext,mDimg,colorPropertyBean.getDetaillist().get(0).getSpecpic(),R.mipmap.pic_thumb);
            } else {
                //默认加载产品默认图 只有在无颜色图片时，才加载。
                if (!"".equals(imageDefaultUrl)) {
                    GlideUtil.getInstance().displayImage(mContext,mDimg,imageDefaultUrl,R.mipmap.pic_thumb);
                }
            }
        }
    }
}
