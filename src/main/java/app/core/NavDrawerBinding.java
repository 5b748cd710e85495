/*
 * Holds typed references to the navigation drawer's views so callers use fields instead of
 * repeated id lookups. The static bind method is the way in: it resolves each required child under
 * the given root, one id at a time in a fixed order, and stops at the first one it cannot find.
 * The notifications badge is wrapped in its own nested binding, and the root itself becomes both
 * scrollView and rootView. The constructor only stores what it is given, so a binding built by
 * bind has every view found by id non-null.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CircleImageView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;

/**
 * View references for the drawer layout. {@link #bind(View)} looks up every required child and
 * throws a {@link NullPointerException} naming the first one that is missing.
 */
public final class NavDrawerBinding {
  /**
   * Same object as rootView when built by bind, because bind passes the one cast root for both; it
   * is the drawer's outermost view, not a child found by id.
   */
  public final NestedScrollView scrollView;

  /**
   * Resolved from drawerContainer and found under the root by id like the other views, so the root
   * must contain it as a descendant.
   */
  public final ConstraintLayout drawerContainer;

  /**
   * Resolved from ivAvatar and typed as the app's CircleImageView, so a view of a different class
   * under that id fails in bind with ClassCastException rather than with the missing-view message.
   */
  public final CircleImageView avatarImage;

  
  /**
   * Icon fields come from iv-prefixed ids with the Icon suffix dropped, for example homeIcon from
   * ivHome and statementIcon from ivStatement.
   */
  public final ImageView homeIcon;

  
  /**
   * Resolved from ivMyInvestments, while the matching container field is myInvestsWrapper from
   * llMyInvestsWrapper; the two spellings differ, so trace a row by id rather than by field name.
   */
  public final ImageView myInvestmentsIcon;

  public final ImageView statementIcon;

  public final ImageView incomeReportIcon;

  public final ImageView easyCarIcon;

  public final ImageView notificationsIcon;

  public final ImageView redeemIcon;

  /**
   * Resolved from btUserData, the only id here with a bt prefix; the view under that id must be
   * the app's custom underline button class or a subclass of it.
   */
  public final CustomBorderlessTransparentUnderlineButton userDataButton;

  public final ImageView investIcon;

  
  public final ImageView faqIcon;
  
  public final ImageView transferIcon;

  public final ImageView termsIcon;

  public final ImageView logoutIcon;

  
  /**
   * Resolved from ivCampaignsImage; like shareUrlUserImage from ivShareUrlUserImage, it keeps the
   * Image ending of its id rather than taking an Icon name.
   */
  public final ImageView campaignsImage;

  public final ImageView dataToTransferIcon;

  public final ImageView myVouchersIcon;

  public final ImageView myGoalsIcon;

  /**
   * Wrapper fields are LinearLayouts from ll-prefixed ids, for example transferWrapper from
   * llTransferWrapper; the two other LinearLayout fields, dataToTransferLayout and userDataLayout,
   * come from the unprefixed ids dataToTransfer and userData.
   */
  public final LinearLayout transferWrapper;

  public final LinearLayout myInvestsWrapper;

  public final LinearLayout myVouchersWrapper;

  public final LinearLayout homeWrapper;

  public final LinearLayout myGoalsWrapper;

  public final LinearLayout investWrapper;

  public final LinearLayout redeemWrapper;

  public final LinearLayout extractWrapper;

  public final LinearLayout easyCarWrapper;

  /**
   * Resolved from dataToTransfer; a different view from dataToTransferIcon, which comes from
   * ivDataToTransfer.
   */
  public final LinearLayout dataToTransferLayout;

  public final LinearLayout needHelpWrapper;

  public final LinearLayout logoutWrapper;

  public final LinearLayout notificationsWrapper;

  public final LinearLayout campaignsWrapper;

  public final LinearLayout shareUrlUserWrapper;

  public final LinearLayout termsWrapper;

  public final LinearLayout incomeReportWrapper;

  /**
   * A CardView resolved from campaignsNewsBadge; its title is a separate TextView field with its
   * own id, campaignsNewsBadgeTitle, and goalNewsBadge with goalNewsBadgeTitle follows the same
   * pairing.
   */
  public final CardView campaignsNewsBadge;

  public final TextView campaignsNewsBadgeTitle;

  /**
   * A nested binding rather than a view: bind finds the view with id notificationsBadge and stores
   * whatever NotificationsBadgeBinding.bind returns for it.
   */
  public final NotificationsBadgeBinding notificationsBadge;

  /**
   * Text fields come from tv-prefixed ids, for example campaignsTitle from tvCampaignsTitle and
   * versionText from tvVersion; the two badge titles are the exception and use ids without a
   * prefix.
   */
  public final TextView campaignsTitle;

  public final ImageView shareUrlUserImage;

  public final TextView shareUrlUserTitle;

  public final TextView userNameText;

  public final TextView versionText;

  /**
   * Resolved from userData; a different view from userDataButton, which comes from btUserData.
   */
  public final LinearLayout userDataLayout;

  public final CardView goalNewsBadge;

  public final TextView goalNewsBadgeTitle;
  /**
   * The root that was passed to bind; bind fills both this field and scrollView from the same
   * cast, so either may be used.
   */
  public final NestedScrollView rootView;

  /**
   * Stores the arguments as given, with no null or type checks. Many parameters share a type, so
   * swapping two ImageView or LinearLayout arguments still compiles but wires the wrong views; the
   * call in bind lists its arguments in this same order and must stay in step with it.
   */
  public NavDrawerBinding(
      NestedScrollView scrollView,
      CustomBorderlessTransparentUnderlineButton userDataButton, CardView campaignsNewsBadge,
      TextView campaignsNewsBadgeTitle, LinearLayout dataToTransferLayout,
      ConstraintLayout drawerContainer, CardView goalNewsBadge, TextView goalNewsBadgeTitle,
      CircleImageView avatarImage, ImageView campaignsImage, ImageView dataToTransferIcon,
      ImageView easyCarIcon, ImageView faqIcon, ImageView homeIcon, ImageView incomeReportIcon,
      ImageView investIcon, ImageView logoutIcon, ImageView myGoalsIcon,
      ImageView myInvestmentsIcon, ImageView myVouchersIcon, ImageView notificationsIcon,
      ImageView redeemIcon, ImageView shareUrlUserImage, ImageView statementIcon,
      ImageView termsIcon, ImageView transferIcon, LinearLayout campaignsWrapper,
      LinearLayout easyCarWrapper, LinearLayout extractWrapper, LinearLayout homeWrapper,
      LinearLayout incomeReportWrapper, LinearLayout investWrapper, LinearLayout logoutWrapper,
      LinearLayout myGoalsWrapper, LinearLayout myInvestsWrapper, LinearLayout myVouchersWrapper,
      LinearLayout needHelpWrapper, LinearLayout notificationsWrapper, LinearLayout redeemWrapper,
      LinearLayout shareUrlUserWrapper, LinearLayout termsWrapper, LinearLayout transferWrapper,
      NotificationsBadgeBinding notificationsBadge, TextView campaignsTitle,
      TextView shareUrlUserTitle, TextView userNameText, TextView versionText,
      LinearLayout userDataLayout, NestedScrollView rootView) {
    // Assignments follow the parameter order, not the field declaration order; every field is
    // final, so this constructor is the only place each one is set.
    this.scrollView = scrollView;
    this.userDataButton = userDataButton;
    this.campaignsNewsBadge = campaignsNewsBadge;
    this.campaignsNewsBadgeTitle = campaignsNewsBadgeTitle;
    this.dataToTransferLayout = dataToTransferLayout;
    this.drawerContainer = drawerContainer;
    this.goalNewsBadge = goalNewsBadge;
    this.goalNewsBadgeTitle = goalNewsBadgeTitle;
    this.avatarImage = avatarImage;
    this.campaignsImage = campaignsImage;
    this.dataToTransferIcon = dataToTransferIcon;
    this.easyCarIcon = easyCarIcon;
    this.faqIcon = faqIcon;
    this.homeIcon = homeIcon;
    this.incomeReportIcon = incomeReportIcon;
    this.investIcon = investIcon;
    this.logoutIcon = logoutIcon;
    this.myGoalsIcon = myGoalsIcon;
    this.myInvestmentsIcon = myInvestmentsIcon;
    this.myVouchersIcon = myVouchersIcon;
    this.notificationsIcon = notificationsIcon;
    this.redeemIcon = redeemIcon;
    this.shareUrlUserImage = shareUrlUserImage;
    this.statementIcon = statementIcon;
    this.termsIcon = termsIcon;
    this.transferIcon = transferIcon;
    this.campaignsWrapper = campaignsWrapper;
    this.easyCarWrapper = easyCarWrapper;
    this.extractWrapper = extractWrapper;
    this.homeWrapper = homeWrapper;
    this.incomeReportWrapper = incomeReportWrapper;
    this.investWrapper = investWrapper;
    this.logoutWrapper = logoutWrapper;
    this.myGoalsWrapper = myGoalsWrapper;
    this.myInvestsWrapper = myInvestsWrapper;
    this.myVouchersWrapper = myVouchersWrapper;
    this.needHelpWrapper = needHelpWrapper;
    this.notificationsWrapper = notificationsWrapper;
    this.redeemWrapper = redeemWrapper;
    this.shareUrlUserWrapper = shareUrlUserWrapper;
    this.termsWrapper = termsWrapper;
    this.transferWrapper = transferWrapper;
    this.notificationsBadge = notificationsBadge;
    this.campaignsTitle = campaignsTitle;
    this.shareUrlUserTitle = shareUrlUserTitle;
    this.userNameText = userNameText;
    this.versionText = versionText;
    this.userDataLayout = userDataLayout;
    this.rootView = rootView;
  }

  /**
   * Precondition: root must be a NestedScrollView whose descendants carry every id below. The cast
   * of root comes after all lookups, so a missing child is reported with the NullPointerException
   * at the end before any wrong root type is noticed.
   */
  public static NavDrawerBinding bind(View root) {
    // Holds the id of the lookup in progress; it is set before each lookup so that, when one
    // returns null, the throw after the block names exactly that id.
    int id;
    // Labeled block: each break missingId jumps past the return straight to the throw, so reaching
    // the end of the method means some lookup failed.
    missingId:
    {
      // Lookups run in this fixed order and the first null stops the rest, so one call reports a
      // single missing id; if both ivHome and tvVersion were absent, the message would name ivHome
      // because it is checked first.
      id = R.id.btUserData;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      CustomBorderlessTransparentUnderlineButton userDataButton = ViewBindings.findChildViewById(root, id);
      if (userDataButton == null) {
        break missingId;
      }

      id = R.id.campaignsNewsBadge;
      CardView campaignsNewsBadge = ViewBindings.findChildViewById(root, id);
      if (campaignsNewsBadge == null) {
        break missingId;
      }

      id = R.id.campaignsNewsBadgeTitle;
      TextView campaignsNewsBadgeTitle = ViewBindings.findChildViewById(root, id);
      if (campaignsNewsBadgeTitle == null) {
        break missingId;
      }

      id = R.id.dataToTransfer;
      LinearLayout dataToTransferLayout = ViewBindings.findChildViewById(root, id);
      if (dataToTransferLayout == null) {
        break missingId;
      }

      // The container is looked up like any leaf view; it is not the root, so moving it to the top
      // of the layout would make this lookup fail.
      id = R.id.drawerContainer;
      ConstraintLayout drawerContainer = ViewBindings.findChildViewById(root, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.goalNewsBadge;
      CardView goalNewsBadge = ViewBindings.findChildViewById(root, id);
      if (goalNewsBadge == null) {
        break missingId;
      }

      id = R.id.goalNewsBadgeTitle;
      TextView goalNewsBadgeTitle = ViewBindings.findChildViewById(root, id);
      if (goalNewsBadgeTitle == null) {
        break missingId;
      }

      // The layout must declare the app's CircleImageView class under ivAvatar; a plain ImageView
      // there would fail the cast on assignment.
      id = R.id.ivAvatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivCampaignsImage;
      ImageView campaignsImage = ViewBindings.findChildViewById(root, id);
      if (campaignsImage == null) {
        break missingId;
      }

      id = R.id.ivDataToTransfer;
      ImageView dataToTransferIcon = ViewBindings.findChildViewById(root, id);
      if (dataToTransferIcon == null) {
        break missingId;
      }

      id = R.id.ivEasyCar;
      ImageView easyCarIcon = ViewBindings.findChildViewById(root, id);
      if (easyCarIcon == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView faqIcon = ViewBindings.findChildViewById(root, id);
      if (faqIcon == null) {
        break missingId;
      }

      // The icons from here on are plain ImageViews, so any ImageView subclass under these ids
      // passes the assignment.
      id = R.id.ivHome;
      ImageView homeIcon = ViewBindings.findChildViewById(root, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.ivIncomeReport;
      ImageView incomeReportIcon = ViewBindings.findChildViewById(root, id);
      if (incomeReportIcon == null) {
        break missingId;
      }

      id = R.id.ivInvest;
      ImageView investIcon = ViewBindings.findChildViewById(root, id);
      if (investIcon == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView logoutIcon = ViewBindings.findChildViewById(root, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.ivMyGoals;
      ImageView myGoalsIcon = ViewBindings.findChildViewById(root, id);
      if (myGoalsIcon == null) {
        break missingId;
      }

      id = R.id.ivMyInvestments;
      ImageView myInvestmentsIcon = ViewBindings.findChildViewById(root, id);
      if (myInvestmentsIcon == null) {
        break missingId;
      }

      id = R.id.ivMyVouchers;
      ImageView myVouchersIcon = ViewBindings.findChildViewById(root, id);
      if (myVouchersIcon == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView notificationsIcon = ViewBindings.findChildViewById(root, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.ivRedeem;
      ImageView redeemIcon = ViewBindings.findChildViewById(root, id);
      if (redeemIcon == null) {
        break missingId;
      }

      id = R.id.ivShareUrlUserImage;
      ImageView shareUrlUserImage = ViewBindings.findChildViewById(root, id);
      if (shareUrlUserImage == null) {
        break missingId;
      }

      id = R.id.ivStatement;
      ImageView statementIcon = ViewBindings.findChildViewById(root, id);
      if (statementIcon == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView termsIcon = ViewBindings.findChildViewById(root, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView transferIcon = ViewBindings.findChildViewById(root, id);
      if (transferIcon == null) {
        break missingId;
      }

      // Wrappers are looked up separately from their icons, so a layout that keeps an icon but
      // drops its wrapper still fails, at the wrapper's id.
      id = R.id.llCampaignsWrapper;
      LinearLayout campaignsWrapper = ViewBindings.findChildViewById(root, id);
      if (campaignsWrapper == null) {
        break missingId;
      }

      id = R.id.llEasyCarWrapper;
      LinearLayout easyCarWrapper = ViewBindings.findChildViewById(root, id);
      if (easyCarWrapper == null) {
        break missingId;
      }

      // llExtractWrapper is stored as extractWrapper; no other field uses the extract name.
      id = R.id.llExtractWrapper;
      LinearLayout extractWrapper = ViewBindings.findChildViewById(root, id);
      if (extractWrapper == null) {
        break missingId;
      }

      id = R.id.llHomeWrapper;
      LinearLayout homeWrapper = ViewBindings.findChildViewById(root, id);
      if (homeWrapper == null) {
        break missingId;
      }

      id = R.id.llIncomeReportWrapper;
      LinearLayout incomeReportWrapper = ViewBindings.findChildViewById(root, id);
      if (incomeReportWrapper == null) {
        break missingId;
      }

      id = R.id.llInvestWrapper;
      LinearLayout investWrapper = ViewBindings.findChildViewById(root, id);
      if (investWrapper == null) {
        break missingId;
      }

      id = R.id.llLogoutWrapper;
      LinearLayout logoutWrapper = ViewBindings.findChildViewById(root, id);
      if (logoutWrapper == null) {
        break missingId;
      }

      id = R.id.llMyGoalsWrapper;
      LinearLayout myGoalsWrapper = ViewBindings.findChildViewById(root, id);
      if (myGoalsWrapper == null) {
        break missingId;
      }

      id = R.id.llMyInvestsWrapper;
      LinearLayout myInvestsWrapper = ViewBindings.findChildViewById(root, id);
      if (myInvestsWrapper == null) {
        break missingId;
      }

      id = R.id.llMyVouchersWrapper;
      LinearLayout myVouchersWrapper = ViewBindings.findChildViewById(root, id);
      if (myVouchersWrapper == null) {
        break missingId;
      }

      id = R.id.llNeedHelpWrapper;
      LinearLayout needHelpWrapper = ViewBindings.findChildViewById(root, id);
      if (needHelpWrapper == null) {
        break missingId;
      }

      id = R.id.llNotificationsWrapper;
      LinearLayout notificationsWrapper = ViewBindings.findChildViewById(root, id);
      if (notificationsWrapper == null) {
        break missingId;
      }

      id = R.id.llRedeemWrapper;
      LinearLayout redeemWrapper = ViewBindings.findChildViewById(root, id);
      if (redeemWrapper == null) {
        break missingId;
      }

      id = R.id.llShareUrlUserWrapper;
      LinearLayout shareUrlUserWrapper = ViewBindings.findChildViewById(root, id);
      if (shareUrlUserWrapper == null) {
        break missingId;
      }

      id = R.id.llTermsWrapper;
      LinearLayout termsWrapper = ViewBindings.findChildViewById(root, id);
      if (termsWrapper == null) {
        break missingId;
      }

      id = R.id.llTransferWrapper;
      LinearLayout transferWrapper = ViewBindings.findChildViewById(root, id);
      if (transferWrapper == null) {
        break missingId;
      }

      // Looked up as a plain View because this view is not stored directly; the next statement
      // turns it into a nested binding, so no cast happens here.
      id = R.id.notificationsBadge;
      View notificationsBadge = ViewBindings.findChildViewById(root, id);
      if (notificationsBadge == null) {
        break missingId;
      }
      // Nothing here catches an exception from NotificationsBadgeBinding.bind, so one thrown there
      // reaches the caller as is, without the missing-id message, and the lookups after it do not
      // run.
      NotificationsBadgeBinding binding_notificationsBadge = NotificationsBadgeBinding.bind(notificationsBadge);

      id = R.id.tvCampaignsTitle;
      TextView campaignsTitle = ViewBindings.findChildViewById(root, id);
      if (campaignsTitle == null) {
        break missingId;
      }

      id = R.id.tvShareUrlUserTitle;
      TextView shareUrlUserTitle = ViewBindings.findChildViewById(root, id);
      if (shareUrlUserTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(root, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(root, id);
      if (versionText == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every id above has been found.
      id = R.id.userData;
      LinearLayout userDataLayout = ViewBindings.findChildViewById(root, id);
      if (userDataLayout == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly; a root that is not a NestedScrollView
      // throws ClassCastException here, after all lookups have passed.
      NestedScrollView scrollView = (NestedScrollView) root;

      // Argument order must match the constructor's parameter list exactly; scrollView appears
      // first and last because the constructor takes the root twice, once for scrollView and once
      // for rootView.
      return new NavDrawerBinding(
          scrollView,

          userDataButton, campaignsNewsBadge, campaignsNewsBadgeTitle,
          dataToTransferLayout, drawerContainer, goalNewsBadge,
          goalNewsBadgeTitle, avatarImage, campaignsImage,
          dataToTransferIcon, easyCarIcon, faqIcon,
          homeIcon, incomeReportIcon, investIcon,
          logoutIcon, myGoalsIcon, myInvestmentsIcon,
          myVouchersIcon, notificationsIcon, redeemIcon,
          shareUrlUserImage, statementIcon, termsIcon,
          transferIcon, campaignsWrapper, easyCarWrapper,
          extractWrapper, homeWrapper, incomeReportWrapper,
          investWrapper, logoutWrapper, myGoalsWrapper,
          myInvestsWrapper, myVouchersWrapper, needHelpWrapper,
          notificationsWrapper, redeemWrapper, shareUrlUserWrapper,
          termsWrapper, transferWrapper, binding_notificationsBadge,
          campaignsTitle, shareUrlUserTitle, userNameText,
          versionText, userDataLayout, scrollView);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // made of the package, then :id/, then the entry such as tvVersion, so the message shows a
    // readable name instead of a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(
        root.getResources().getResourceName(id)));
  }
}
