/*
 * Data binding mapper for this module, which knows only the frag_hb_recycler layout. A layout
 * resource id is mapped to a local code, the view's tag is checked, and the binding class is
 * created. collectDependencies lists the mappers of the other modules and libraries, so their
 * layouts and binding ids can be resolved as well. The lookup tables convert between tag strings
 * and layout ids, and between binding ids and their names.
 */
package com.evlavo.fund.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.databinding.FragHbRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGHBRECYCLER = 1;

  /**
   * Maps a layout resource id to a local code starting at 1. SparseIntArray.get returns 0 for an
   * unknown id, which is why callers check for a code above 0.
   */
  private static final SparseIntArray layoutIdsByCode = new SparseIntArray(1);

  static {
    layoutIdsByCode.put(R.layout.frag_hb_recycler, LAYOUT_FRAGHBRECYCLER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the nine dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlavo.lib.common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    // A code of 0 means this layout does not belong to this module, so the method returns null
    // without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGHBRECYCLER: {
          // The tag must exactly equal "layout/frag_hb_recycler_0". A view inflated from the
          // layout carries this tag, and any other tag throws an exception.
          if ("layout/frag_hb_recycler_0".equals(tag)) {
            return new FragHbRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_hb_recycler is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a tag back into its layout id. An unknown tag or a null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array. Only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has several root views, so the switch has no cases. A known layout still
      // returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for a binding id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/frag_hb_recycler_0", R.layout.frag_hb_recycler);
    }
  }
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Binding id 0 is the "_all" entry and id 1 is the "viewModel" variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
