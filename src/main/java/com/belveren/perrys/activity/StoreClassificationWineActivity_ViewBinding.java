/*
 * Attaches the list, refresh layout and empty-state view of StoreClassificationWineActivity by id,
 * under the window's decor view unless a root view is passed. unbind clears all three fields and
 * throws if it is called a second time. The activity's initViews reads all three fields, so they
 * must be bound before it runs.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreClassificationWineActivity_ViewBinding implements Unbinder {
  private StoreClassificationWineActivity target;

  @UiThread
  public StoreClassificationWineActivity_ViewBinding(StoreClassificationWineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClassificationWineActivity_ViewBinding(StoreClassificationWineActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty-state view is bound as a plain View with no type check, since the activity only
    // hands it to setEmptyView and toggles its visibility.
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
  }

  @Override
  public void unbind() {
    StoreClassificationWineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.listEmptyViewLayout = null;
  }
}
