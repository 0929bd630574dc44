/*
 * Dispatches clicks from the drawer screen to one of ten behaviours picked by a fixed action code:
 * external links, premium navigation, a five-star rating dialog, feedback, sharing, rating, and a
 * deferred move to the localization screen. Most branches read the fragment's activity field and
 * turn a missing activity into an UninitializedPropertyAccessException; the branches wrapped in a
 * try print and swallow that and any launch failure. The rating branch builds a dialog whose five
 * RateStarClickListener instances and dismiss listener all share one counter. The default branch
 * hands its work to NavigateToLocalizationJob on the fragment's lifecycle scope.
 */
package app.ui.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.drawer.DrawerFragment;

import app.dashboard.RatingDismissListener;
import app.dashboard.util.AppPrefs;
import app.util.AppHelper;
import app.util.AppUtils;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import databinding.RateDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

/**
 * One listener per drawer entry; the action code is fixed at construction, so a single class
 * serves every entry.
 */
public final class DrawerMenuClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 8 pick a specific branch; any other value, negative ones included, falls to the
     * localization branch.
     */
    public final int action;
    /**
     * Owning fragment: supplies the activity, navigation controller, layout inflater, lifecycle
     * scope and the feedback and rating actions.
     */
    public final DrawerFragment fragment;

    public DrawerMenuClickListener(DrawerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Copies both fields into locals, then runs exactly one branch; each branch ends in return or
     * throw, so none falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        DrawerFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Fails fast if the fragment reference is null; the same check opens every branch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // Opens the Play Store subscriptions page; if no app handles the VIEW intent,
                    // startActivity throws ActivityNotFoundException, which the catch prints and
                    // ignores.
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.activity;
                if (activity == null) {
                    // The Kotlin helper throws UninitializedPropertyAccessException, so the throw
                    // null below is never reached; this branch has no try, so the exception leaves
                    // onClick.
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Sets up the preference helper with the activity before the static purchase flag
                // is read; its return value is unused here and fetched again for the premium call.
                AppUtils.initPrefHelper(activity);
                // Purchased users get no action; otherwise the premium screen opens only when the
                // controller has a current destination, whose id is passed along with the source
                // tag "setting".
                if (!AppPrefs.isAppPurchased()) {
                    NavController fragmentNavigationController = NavHostFragment.findNavController(fragment);
                    NavDestination nag = fragmentNavigationController.getCurrentDestination();
                    if (nag != null) {
                        int currentDestinationId = nag.getId();
                        Activity activity2 = fragment.activity;
                        if (activity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        AppHelper.navigateToPremium(activity2, fragmentNavigationController, currentDestinationId, "setting", AppUtils.initPrefHelper(activity2));
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                AppUtils.initPrefHelper(activity);
                // Same flow as the previous branch; only the source tag passed to
                // navigateToPremium differs, "setting_noAds".
                if (!AppPrefs.isAppPurchased()) {
                    NavController fragmentNavigationController = NavHostFragment.findNavController(fragment);
                    NavDestination nag = fragmentNavigationController.getCurrentDestination();
                    if (nag != null) {
                        int currentDestinationId = nag.getId();
                        Activity activity2 = fragment.activity;
                        if (activity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        AppHelper.navigateToPremium(activity2, fragmentNavigationController, currentDestinationId, "setting_noAds", AppUtils.initPrefHelper(activity2));
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Inflates the rate-us layout without a parent, then looks up each child it needs
                // in a fixed order.
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_rate_us, null, false);
                // missingId always holds the id about to be checked, so when a lookup returns null
                // the final throw names that view; for example, a layout lacking rateDialogStar3
                // stops there and reports rateDialogStar3.
                int missingId = R.id.rateDialogDisc;
                TextView textView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogDisc);
                if (textView != null) {
                    missingId = R.id.rateDialogStar1;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogStar1);
                    if (imageView != null) {
                        missingId = R.id.rateDialogStar2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogStar2);
                        if (imageView2 != null) {
                            missingId = R.id.rateDialogStar3;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogStar3);
                            if (imageView3 != null) {
                                missingId = R.id.rateDialogStar4;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogStar4);
                                if (imageView4 != null) {
                                    missingId = R.id.rateDialogStar5;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogStar5);
                                    if (imageView5 != null) {
                                        missingId = R.id.rateDialogTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.rateDialogTitle);
                                        if (textView2 != null) {
                                            missingId = R.id.starsLayout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.starsLayout);
                                            if (linearLayout != null) {
                                                // The layout root must be a CardView; any other root
                                                // type fails this cast with ClassCastException.
                                                CardView rootCard = (CardView) dialogView;
                                                RateDialogBinding rateUsBinding = new RateDialogBinding(rootCard, textView, imageView, imageView2, imageView3, imageView4, imageView5, textView2, linearLayout);
                                                Activity activity = fragment.activity;
                                                if (activity == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                    throw null;
                                                }
                                                // Plain Dialog themed with DialogCustomTheme; its
                                                // content is the card root held by the binding.
                                                final Dialog bottomSheetDialog = new Dialog(activity, R.style.DialogCustomTheme);
                                                bottomSheetDialog.setContentView((CardView) rateUsBinding.root);
                                                bottomSheetDialog.show();
                                                // One counter, starting at 0, shared by all five
                                                // star listeners and the dismiss listener, so each
                                                // sees the rating set by the last tap; the first
                                                // four stars get indexes 0 to 3 and the fifth uses
                                                // the other constructor, which fixes index 4.
                                                final Ref.IntRef intRef = new Ref.IntRef();
                                                ((ImageView) rateUsBinding.star1).setOnClickListener(new RateStarClickListener(rateUsBinding, intRef, fragment, bottomSheetDialog, 0));
                                                ((ImageView) rateUsBinding.star2).setOnClickListener(new RateStarClickListener(rateUsBinding, intRef, fragment, bottomSheetDialog, 1));
                                                ((ImageView) rateUsBinding.star3).setOnClickListener(new RateStarClickListener(rateUsBinding, intRef, fragment, bottomSheetDialog, 2));
                                                ((ImageView) rateUsBinding.star4).setOnClickListener(new RateStarClickListener(rateUsBinding, intRef, fragment, bottomSheetDialog, 3));
                                                ((ImageView) rateUsBinding.star5).setOnClickListener(new RateStarClickListener(intRef, rateUsBinding, fragment, bottomSheetDialog));
                                                // The dismiss listener receives the same binding and
                                                // counter, so it sees the counter's value at the
                                                // moment the dialog is dismissed.
                                                bottomSheetDialog.setOnDismissListener(new RatingDismissListener(rateUsBinding, intRef, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns missingId
                // into the full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Context context = fragment.activity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The target URI comes from the other_more_app string resource; reading the
                    // activity and the string both sit inside the try, so a missing activity is
                    // caught by the general catch as well.
                    Uri uri = Uri.parse(context.getString(R.string.other_more_app));
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Feedback and rating are delegated to the fragment; the rating dialog's star
                // listeners call these same two methods.
                fragment.sendFeedback();
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // Builds a plain-text SEND intent; FLAG_ACTIVITY_NEW_TASK starts the receiving
                    // activity in a new task.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setAction("android.intent.action.SEND");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    StringBuilder builder = new StringBuilder();
                    Context context = fragment.activity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Message is the share string, a newline, then the store details URL prefix
                    // followed by this app's package name.
                    builder.append(context.getString(R.string.dashboard_share));
                    builder.append("\nhttps://play.google.com/store/apps/details?id=");
                    Context context2 = fragment.activity;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    builder.append(context2.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", builder.toString());
                    intent.setType("text/plain");
                    fragment.startActivity(intent);
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 7: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.rateApp();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Uri uri = Uri.parse("https://policy.example/privacy");
                    // Opens the privacy policy page in whatever app handles VIEW; failures are
                    // printed and ignored, like the other link branches.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any code not matched above ends here, passing callFrom set to
                // "DashboardFragment" as the navigation arguments.
                Bundle arguments = new Bundle();
                arguments.putString("callFrom", "DashboardFragment");
                // launchWhenStarted holds the job until the fragment is at least STARTED and drops
                // it if the lifecycle is destroyed first, so navigation runs only while the
                // fragment is started.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new NavigateToLocalizationJob(fragment, arguments, null));
                return;
            }
        }
    }
}
