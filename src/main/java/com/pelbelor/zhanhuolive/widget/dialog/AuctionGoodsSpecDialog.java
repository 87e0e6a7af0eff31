/*
 * Shows a bottom-anchored sheet where a buyer picks an auction item's specification and moves on
 * to the next step. setData stores the spec bean and title, and onCreate reads them once. onCreate
 * inflates and sizes the window, wires the views, builds the spec list and shows the first SKU as
 * the default. When the buyer picks values, the adapter calls selectSpec. It joins the picked
 * values with ":" and looks for the SKU whose code matches, then updates price, stock, the
 * selected label and, for colour picks, the image. The next-step button passes the matched SKU to
 * OnNextClick.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.pelbelor.zhanhuolive.widget.dialog.adapter.AuctionGoodsSpecAdapter;

public class AuctionGoodsSpecDialog extends Dialog implements AuctionGoodsSpecAdapter.OnSelectSpecLinstener{


    RelativeLayout mDClose;
    RecyclerView mDListView;
    TextView mNextStep;
    TextView mDXuan;
    TextView mGoodsPrice;
    TextView mGoodsName;
    TextView mGoodKuCun;
    ImageView mGoodsImage;
    GoodsSpecificationsBean mSpecBean;
    String mImageDefaultUrl = "";
    private Context mContext;
    /**
     * SKU that matches the current choices. ViewInitData sets it to the first SKU, and selectSpec
     * replaces it or sets it to null when nothing matches.
     */
    private SkuBean mSelectSkuBean;
    private OnNextClick mOnNextClick;
    private String mGoodsTitle = "";
    /**
     * This dialog passes 0 for both type and quantity, so the receiver should rely only on the
     * SKU.
     */
    public interface OnNextClick{
        void onNextClick(int type, int quantity, SkuBean selectSkuBean);
    }

    public AuctionGoodsSpecDialog(Context context) {
        super(context, R.style.dialog);
        mContext= context;
    }



    public AuctionGoodsSpecDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext= context;
    }

    protected AuctionGoodsSpecDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext= context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, so setContentView below is given explicit
        // MATCH_PARENT by WRAP_CONTENT layout params.
        View root = LayoutInflater.from(mContext).inflate(R.layout.auction_goods_spec_dialog, null);
        final Window dialogWindow = getWindow();
        // Bottom gravity, no window background and zero decor padding let the sheet fill the full
        // screen width at the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.GoodsSpecDialog);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        setContentView(root,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        initDialogView(root);


        // Spec data is applied only here, so setData must be called before the dialog is first
        // shown. A later call does not refresh the views.
        if(mSpecBean != null){
            setGoodsData(mSpecBean);
            ViewInitData();
        }



    }

    /**
     * Returns this so it can be chained with setDefaultImage before show().
     */
    public AuctionGoodsSpecDialog setData(GoodsSpecificationsBean specBean, String goodsTitle){
        mGoodsTitle = goodsTitle;
        mSpecBean = specBean;
        return this;
    }

    /**
     * An empty URL means no fallback image, and ViewInitData then loads nothing when no colour
     * property exists.
     */
    public AuctionGoodsSpecDialog setDefaultImage(String defaultImageUrl){
        mImageDefaultUrl = defaultImageUrl;
        return  this;
    }



    public void setOnNextClick(OnNextClick clickListener){
        mOnNextClick = clickListener;
    }


    private void initDialogView(View root){
        mGoodsPrice = root.findViewById(R.id.goods_price);
        mGoodsImage = root.findViewById(R.id.auction_goods_image);
        mGoodKuCun = root.findViewById(R.id.kuCun);
        mDClose = root.findViewById(R.id.close);
        mDListView = root.findViewById(R.id.mListView);
        mNextStep = root.findViewById(R.id.next_step);
        mGoodsName = root.findViewById(R.id.goods_name);
        mDXuan = root.findViewById(R.id.mDxuan);
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, not even the toast.
                if(mOnNextClick != null){
                    // Stock is compared as the string "0". A null selection, meaning the picked
                    // values matched no SKU, also shows the out-of-stock toast.
                    if(mSelectSkuBean == null || mSelectSkuBean.getKucun().equals("0")){
                        ToastUtil.showToast(getContext(),"库存不足");
                    }else {
                        mOnNextClick.onNextClick(0,0,mSelectSkuBean);
                    }
                }
            }
        });

    }

    private void setGoodsData( GoodsSpecificationsBean specBean){

        LinearLayoutManager layoutManager =new LinearLayoutManager(this.mContext);
        mDListView.setLayoutManager(layoutManager);
        // When the property list is null or empty, no adapter is attached. selectSpec then never
        // fires, and the first SKU stays selected.
        if (specBean.getProperty() != null && specBean.getProperty().size() != 0) {
            mDListView.setVisibility(View.VISIBLE);
            AuctionGoodsSpecAdapter adapter = new AuctionGoodsSpecAdapter(mContext, specBean.getProperty(), specBean.getSku(), this);
            mDListView.setAdapter(adapter);
        }


    }

    private void ViewSetData(SkuBean specification){
        mGoodsName.setText(mGoodsTitle);
        mGoodsPrice.setText("¥" + specification.getPrice());
        mGoodKuCun.setText("库存："+specification.getKucun()+"件");
        // An empty short spec value hides the "selected" label so no empty prefix is shown.
        if ("".equals(specification.getSkuvalueshort())) {
            mDXuan.setText("");
            mDXuan.setVisibility(View.GONE);
        } else {
            mDXuan.setVisibility(View.VISIBLE);
            mDXuan.setText("已选："+specification.getSkuvalueshort());

        }

    }

    private void ViewInitData(){

        mGoodsName.setText(mGoodsTitle);
        if (mSpecBean != null) {

                // Needs at least one SKU. The first one is the default selection until the buyer
                // picks values.
                SkuBean skuBean = mSpecBean.getSku().get(0);
                mSelectSkuBean = skuBean;
            mGoodsPrice.setText("¥" + skuBean.getPrice());
            mGoodKuCun.setText("库存："+skuBean.getKucun()+"件");
            if (   "".equals(skuBean.getSkuvalueshort())) {
                mDXuan.setText("");
                mDXuan.setVisibility(View.GONE);
            } else {
                mDXuan.setVisibility(View.VISIBLE);
                mDXuan.setText("已选："+skuBean.getSkuvalueshort());
            }

            // The image comes from the first detail entry of the first property whose iscolor is
            // "1". If there is no such property, the default URL is used.
            PropertyBean selectSpecitem = null;
            if (mSpecBean.getProperty() != null) {
                for (PropertyBean groupData : mSpecBean.getProperty()) {

                    if("1".equals(groupData.getIscolor())){
                        selectSpecitem = groupData;
                        break;
                    }
                }
            }
            if(selectSpecitem != null){
                GlideUtil.getInstance().displaySquareImage(mContext, mGoodsImage,  selectSpecitem.getDetaillist().get(0).getSpecpic());
            }else {
                if(!"".equals(mImageDefaultUrl)) {
                    GlideUtil.getInstance().displaySquareImage(mContext, mGoodsImage, mImageDefaultUrl);
                }
            }
        }
    }

    public void setGoodsTitle(String goodsTitle) {
        mGoodsTitle = goodsTitle;
    }


    @Override
    public void selectSpec( boolean isColor,DetaillistBean selectSpecification, String[] intArr) {

            // Builds the key by joining the picked values with ":". For example, {"12","34"}
            // becomes "12:34", which is then compared with each SKU's skucode.
            String ss = "";
            for (int i = 0; i < intArr.length; i++) {
                String s = intArr[i];
                if(i == intArr.length-1){
                    ss = ss + s;
                }else {
                    ss = ss + s+":";
                }
            }
            Log.i("selectSpec", "selectSpec: "+ss);
            // Cleared first so an earlier match does not survive a combination that has no SKU.
            mSelectSkuBean = null;
            //进行匹配
            for (SkuBean specification : mSpecBean.getSku()) {


                if(ss.equals(specification.getSkucode())){
                    mSelectSkuBean = specification;
                  break;
                }
            }

            if (mSelectSkuBean != null) {
                ViewSetData(mSelectSkuBean);
            } else {
                // No matching SKU: the price is blanked, stock shows as 0 and the label is hidden.
                // The next-step button will then refuse to proceed.
                mGoodsPrice.setText("");
                mGoodKuCun.setText("库存：0件");
                mDXuan.setText("");
                mDXuan.setVisibility(View.GONE);
            }

            // Only colour picks change the picture, and they use a placeholder mipmap while it
            // loads.
            if(isColor){
                GlideUtil.getInstance().displayImage(mContext, mGoodsImage, selectSpecification.getSpecpic(), R.mipmap.empty_home_qc_2);
            }
        }



}
