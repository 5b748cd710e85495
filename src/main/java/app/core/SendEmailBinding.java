package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * Classe de Binding para a view: {@link R.layout#activity_send_email}.
 */
public final class SendEmailBinding {

  /** Atributo View Root, View raiz da layout {@link SendEmailBinding#getRoot()} */
  public final LinearLayout root;

  /** Atributo View para R.id.btOpenEmailApp */
  public final CustomPrimaryButton openEmailButton;

  /** Atributo View para R.id.btSend */
  public final CustomPrimaryButton sendButton;

  /** Atributo View para R.id.etMessage */
  public final EditText messageInput;

  /** Mesma View raiz, {@link SendEmailBinding#root} */
  public final LinearLayout contentLayout;

  /** Atributo View para R.id.toolbar */
  public final Toolbar toolbar;

  public SendEmailBinding(
      LinearLayout rootView,
      CustomPrimaryButton openEmailButton,
      CustomPrimaryButton sendButton,
      EditText messageInput,
      LinearLayout contentLayout,
      Toolbar toolbar
  ) {
    this.root = rootView;
    this.openEmailButton = openEmailButton;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up each required child in field order. The first one missing leaves the labeled block,
   * and the exception names that resource. The root must be a LinearLayout.
   */
  public static SendEmailBinding bind(View rootView) {
    int id;
    missingId: {
      /** Inicializa e encontra a View R.id.btOpenEmailApp */
      id = R.id.btOpenEmailApp;
      CustomPrimaryButton openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.btSend */
      id = R.id.btSend;
      CustomPrimaryButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      /** Inicializa e encontra a View R.id.etMessage */
      id = R.id.etMessage;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // This cast runs only after three lookups have succeeded. A root of the wrong type gives
      // ClassCastException, not the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      /** Inicializa e encontra a View R.id.toolbar */
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice because contentLayout and root are the same LinearLayout.
      return new SendEmailBinding(root, openEmailButton, sendButton, messageInput, root,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, layout params declared on the layout's root view are not applied.
   */
  public static SendEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SendEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always receives the layout root. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
