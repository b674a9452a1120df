/*
 * Wraps the leaderboard layout in one object whose public fields hold its 21 child views, so
 * callers reach them without repeated lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from R.layout.activity_bqmain_leader_board. bind then
 * looks up each required child by id and throws on the first one it cannot find, and only when all
 * are found does it call the constructor. The root has to be a ConstraintLayout, and getRoot hands
 * that same view back to callers that need the whole tree.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBqmainLeaderBoardBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the root to that type before
     * passing it here; outside code reads it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and is set once by the constructor. bind reaches the
     * constructor only after a non-null lookup for every one of them, so none is null on a built
     * binding.
     */
    @NonNull
    public final TextView attemptedTxt;

    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final TextView contestDate;

    @NonNull
    public final TextView contestID;

    @NonNull
    public final TextView contestTime;

    @NonNull
    public final TextView correctTxt;

    @NonNull
    public final LinearLayout divider;

    /**
     * This type comes from the de.hdodenhof circleimageview library, so the layout must declare
     * that class under this id, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView img;

    /**
     * Only the RecyclerView instance is bound here; this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView leaderBoardRecyclerView;

    @NonNull
    public final LinearLayout nameLeaderboard;

    @NonNull
    public final TextView personalUserName;

    @NonNull
    public final TextView personalUserRank;

    @NonNull
    public final TextView personalUserScore;

    @NonNull
    public final TextView personalUserWinningPrize;

    @NonNull
    public final LinearLayout playerCard;

    @NonNull
    public final TextView rankTxt;

    @NonNull
    public final TextView timeSavedTxt;

    @NonNull
    public final TextView totalPlayerTxt;

    @NonNull
    public final LinearLayout txtLeaderboard;

    @NonNull
    public final LinearLayout userBoard;

    @NonNull
    public final TextView winningTxt;

    /**
     * Private, so bind is the only way to build a binding, and every instance comes from a
     * completed set of lookups. The argument order must match the call at the end of bind, because
     * most neighbouring parameters share a type and a swap would still compile.
     */
    private ActivityBqmainLeaderBoardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attemptedTxt,
                                             @NonNull ConstraintLayout cons, @NonNull TextView contestDate,
                                             @NonNull TextView contestID, @NonNull TextView contestTime,
                                             @NonNull TextView correctTxt, @NonNull LinearLayout divider,
                                             @NonNull CircleImageView img, @NonNull RecyclerView leaderBoardRecyclerView,
                                             @NonNull LinearLayout nameLeaderboard, @NonNull TextView personalUserName,
                                             @NonNull TextView personalUserRank, @NonNull TextView personalUserScore,
                                             @NonNull TextView personalUserWinningPrize,
                                             @NonNull LinearLayout playerCard, @NonNull TextView rankTxt,
                                             @NonNull TextView timeSavedTxt, @NonNull TextView totalPlayerTxt,
                                             @NonNull LinearLayout txtLeaderboard, @NonNull LinearLayout userBoard,
                                             @NonNull TextView winningTxt) {
        this.rootView = rootView;
        this.attemptedTxt = attemptedTxt;
        this.cons = cons;
        this.contestDate = contestDate;
        this.contestID = contestID;
        this.contestTime = contestTime;
        this.correctTxt = correctTxt;
        this.divider = divider;
        this.img = img;
        this.leaderBoardRecyclerView = leaderBoardRecyclerView;
        this.nameLeaderboard = nameLeaderboard;
        this.personalUserName = personalUserName;
        this.personalUserRank = personalUserRank;
        this.personalUserScore = personalUserScore;
        this.personalUserWinningPrize = personalUserWinningPrize;
        this.playerCard = playerCard;
        this.rankTxt = rankTxt;
        this.timeSavedTxt = timeSavedTxt;
        this.totalPlayerTxt = totalPlayerTxt;
        this.txtLeaderboard = txtLeaderboard;
        this.userBoard = userBoard;
        this.winningTxt = winningTxt;
    }

    /**
     * Returns the root that bind received, already cast, so callers need no cast of their own.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent. The inflater then has no parent to build LayoutParams from, so layout_
     * attributes on the root tag are not applied, and the view is left unattached for the caller
     * to place.
     */
    @NonNull
    public static ActivityBqmainLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attachToRoot false even when attaching. The parent is used only
     * to build the root's LayoutParams, and the view is then added by hand, so root stays the
     * inflated layout rather than the parent, which the inflater returns when it attaches. When
     * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityBqmainLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bqmain_leader_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown while the
        // view is already attached to parent.
        return bind(root);
    }

    /**
     * Accepts a tree inflated anywhere, not only by inflate. The view passed in must be a
     * ConstraintLayout, since the cast at the end throws ClassCastException otherwise.
     */
    @NonNull
    public static ActivityBqmainLeaderBoardBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the order written and stop at the first null. If several views are
        // missing, only the earliest in this order is named. Each found view is cast to its
        // local's type, so a view of another class under the same id throws ClassCastException
        // instead of reaching the missing-id path.
        missingId: {
            // The search covers views beneath rootView and not rootView itself, so the root's own
            // id never satisfies one of these lookups.
            id = R.id.attemptedTxt;
            TextView attemptedTxt = ViewBindings.findChildViewById(rootView, id);
            if (attemptedTxt == null) {
                break missingId;
            }

            id = R.id.cons;
            ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
            if (cons == null) {
                break missingId;
            }

            id = R.id.contestDate;
            TextView contestDate = ViewBindings.findChildViewById(rootView, id);
            if (contestDate == null) {
                break missingId;
            }

            id = R.id.contestID;
            TextView contestID = ViewBindings.findChildViewById(rootView, id);
            if (contestID == null) {
                break missingId;
            }

            id = R.id.contestTime;
            TextView contestTime = ViewBindings.findChildViewById(rootView, id);
            if (contestTime == null) {
                break missingId;
            }

            id = R.id.correctTxt;
            TextView correctTxt = ViewBindings.findChildViewById(rootView, id);
            if (correctTxt == null) {
                break missingId;
            }

            id = R.id.divider;
            LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img;
            CircleImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.leaderBoardRecyclerView;
            RecyclerView leaderBoardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (leaderBoardRecyclerView == null) {
                break missingId;
            }

            id = R.id.nameLeaderboard;
            LinearLayout nameLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (nameLeaderboard == null) {
                break missingId;
            }

            id = R.id.personalUserName;
            TextView personalUserName = ViewBindings.findChildViewById(rootView, id);
            if (personalUserName == null) {
                break missingId;
            }

            id = R.id.personalUserRank;
            TextView personalUserRank = ViewBindings.findChildViewById(rootView, id);
            if (personalUserRank == null) {
                break missingId;
            }

            id = R.id.personalUserScore;
            TextView personalUserScore = ViewBindings.findChildViewById(rootView, id);
            if (personalUserScore == null) {
                break missingId;
            }

            id = R.id.personalUserWinningPrize;
            TextView personalUserWinningPrize = ViewBindings.findChildViewById(rootView, id);
            if (personalUserWinningPrize == null) {
                break missingId;
            }

            id = R.id.playerCard;
            LinearLayout playerCard = ViewBindings.findChildViewById(rootView, id);
            if (playerCard == null) {
                break missingId;
            }

            id = R.id.rankTxt;
            TextView rankTxt = ViewBindings.findChildViewById(rootView, id);
            if (rankTxt == null) {
                break missingId;
            }

            id = R.id.timeSavedTxt;
            TextView timeSavedTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeSavedTxt == null) {
                break missingId;
            }

            id = R.id.totalPlayerTxt;
            TextView totalPlayerTxt = ViewBindings.findChildViewById(rootView, id);
            if (totalPlayerTxt == null) {
                break missingId;
            }

            id = R.id.txtLeaderboard;
            LinearLayout txtLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (txtLeaderboard == null) {
                break missingId;
            }

            id = R.id.userBoard;
            LinearLayout userBoard = ViewBindings.findChildViewById(rootView, id);
            if (userBoard == null) {
                break missingId;
            }

            id = R.id.winningTxt;
            TextView winningTxt = ViewBindings.findChildViewById(rootView, id);
            if (winningTxt == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned a view. The cast of rootView comes last,
            // after every child was found.
            return new ActivityBqmainLeaderBoardBinding((ConstraintLayout) rootView, attemptedTxt, cons, contestDate,
                    contestID, contestTime, correctTxt, divider, img, leaderBoardRecyclerView, nameLeaderboard,
                    personalUserName, personalUserRank, personalUserScore, personalUserWinningPrize, playerCard,
                    rankTxt, timeSavedTxt, totalPlayerTxt, txtLeaderboard, userBoard, winningTxt);
        }
        // Turns the numeric id into its resource name, so the message reads like
        // "com.fennetra.android:id/winningTxt" and not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever receives a partly filled binding; the message carries
        // the resource name of the id set by the last lookup attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
