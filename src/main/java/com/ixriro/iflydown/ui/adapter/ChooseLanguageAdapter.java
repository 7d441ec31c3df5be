/*
 * BaseQuickAdapter that binds each LanguageItemBean to a row showing its language name and a
 * choice icon whose selected state follows isChoose(). Taps on the row container go to an
 * AdapterItemClickListener.
 */
package com.ixriro.iflydown.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.LanguageItemBean;
import com.ixriro.iflydown.util.AdapterItemClickListener;

public final class ChooseLanguageAdapter extends BaseQuickAdapter<LanguageItemBean, BaseViewHolder> {
  
  /**
   * Starts at -1, which matches no row position.
   */
  public int curChoose = -1;
  
  public ChooseLanguageAdapter() {
    // No initial data is passed; items are supplied to the adapter later.
    super(R.layout.item_choose_language, null);
  }

  @Override
  public void convert(final BaseViewHolder holder, final LanguageItemBean item) {
    final ImageView ivChooseIcon = holder.getView(R.id.iv_choose);
    final TextView tvLanguageName = holder.getView(R.id.tv_language);
    final ConstraintLayout clContainer = holder.getView(R.id.cl_container);
    
    // Selection is set on every bind, so a recycled row never keeps the previous item's state.
    ivChooseIcon.setSelected(item.isChoose());
    tvLanguageName.setText(item.getLanguageName());
    
    // A new listener is made on each bind, so it always holds the item and holder currently shown.
    clContainer.setOnClickListener(new AdapterItemClickListener(this, 2, item, holder));
  }
}
