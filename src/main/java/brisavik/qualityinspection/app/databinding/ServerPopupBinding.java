/*
 * Binds the server popup layout: a RelativeLayout root holding a RadioGroup and a header TextView.
 * inflate builds the tree and bind resolves both children by id. bind checks the radio group
 * before the header and throws naming whichever id it could not find first.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ServerPopupBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RadioGroup serverListGroup;

  public final TextView tvHeader;

  private ServerPopupBinding(RelativeLayout rootView, RadioGroup serverListGroup,
      TextView tvHeader) {
    this.rootView = rootView;
    this.serverListGroup = serverListGroup;
    this.tvHeader = tvHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ServerPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServerPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching the view while still using parent for layout
    // params. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.server_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServerPopupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.server_list_group;
      RadioGroup serverListGroup = ViewBindings.findChildViewById(rootView, id);
      if (serverListGroup == null) {
        break missingId;
      }

      // Reached only when the radio group exists. If both children are missing, the message names
      // server_list_group, not tv_header.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast to RelativeLayout waits until both lookups succeed. A root of another type
      // therefore fails here with ClassCastException, not the missing-id exception.
      return new ServerPopupBinding((RelativeLayout) rootView, serverListGroup, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
