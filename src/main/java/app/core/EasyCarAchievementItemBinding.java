/*
 * Holds typed references to the views of the view_easy_car_achievement_list_item layout so callers
 * avoid repeated lookups. inflate creates the layout without attaching it, optionally adds it to
 * the parent, then hands it to bind. bind looks up eight required children by id in a fixed order
 * and stops at the first one missing, throwing with that id's resource name. The root view itself
 * is stored twice, as rootView and rootLayout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

public final class EasyCarAchievementItemBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView gift;
   @NonNull
   public final ImageView giftLocked;
   @NonNull
   public final TextView giftName;
   @NonNull
   public final ImageView infoButton;
   @NonNull
   public final FrameLayout line;
   @NonNull
   public final FrameLayout lineStart;
   @NonNull
   public final ImageView locked;
   @NonNull
   public final TextView months;
   @NonNull
   public final ConstraintLayout rootLayout;

   public EasyCarAchievementItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gift, @NonNull ImageView giftLocked, @NonNull TextView giftName, @NonNull ImageView infoButton, @NonNull FrameLayout line, @NonNull FrameLayout lineStart, @NonNull ImageView locked, @NonNull TextView months, @NonNull ConstraintLayout rootLayout) {
      this.rootView = rootView;
      this.gift = gift;
      this.giftLocked = giftLocked;
      this.giftName = giftName;
      this.infoButton = infoButton;
      this.line = line;
      this.lineStart = lineStart;
      this.locked = locked;
      this.months = months;
      this.rootLayout = rootLayout;
   }

   @NonNull
   public static EasyCarAchievementItemBinding bind(@NonNull View view) {
      // id always names the child about to be looked up, so a null result leaves the right id for
      // the error below; e.g. if gift and giftLocked are found but giftName is not, id is
      // R.id.giftName when control falls through.
      int id = R.id.gift;
      ImageView gift = (ImageView)ViewBindings.findChildViewById(view, R.id.gift);
      if (gift != null) {
         id = R.id.giftLocked;
         ImageView giftLocked = (ImageView)ViewBindings.findChildViewById(view, R.id.giftLocked);
         if (giftLocked != null) {
            id = R.id.giftName;
            TextView giftName = (TextView)ViewBindings.findChildViewById(view, R.id.giftName);
            if (giftName != null) {
               id = R.id.infoButton;
               ImageView infoButton = (ImageView)ViewBindings.findChildViewById(view, R.id.infoButton);
               if (infoButton != null) {
                  id = R.id.line;
                  FrameLayout line = (FrameLayout)ViewBindings.findChildViewById(view, R.id.line);
                  if (line != null) {
                     id = R.id.lineStart;
                     FrameLayout lineStart = (FrameLayout)ViewBindings.findChildViewById(view, R.id.lineStart);
                     if (lineStart != null) {
                        id = R.id.locked;
                        ImageView locked = (ImageView)ViewBindings.findChildViewById(view, R.id.locked);
                        if (locked != null) {
                           id = R.id.months;
                           TextView months = (TextView)ViewBindings.findChildViewById(view, R.id.months);
                           if (months != null) {
                              // The root is cast to ConstraintLayout; a root of another type
                              // throws ClassCastException here instead of reaching the error path.
                              ConstraintLayout rootLayout = (ConstraintLayout)view;
                              return new EasyCarAchievementItemBinding((ConstraintLayout)view, gift, giftLocked, giftName, infoButton, line, lineStart, locked, months, rootLayout);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the message names the resource of the last id
      // assigned.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static EasyCarAchievementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater build layout params from it without adding the
      // view, so the view is added at most once below.
      View view = inflater.inflate(R.layout.view_easy_car_achievement_list_item, parent, false);
      // parent is dereferenced here, so a null parent is only valid when attachToParent is false.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
