package app.core;

import java.math.BigDecimal;
import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Local copy of the customer's dashboard and the values read from it (balance, investments,
 * notification count, coupon and promotion, flags). DashboardStore implements it.
 */
public interface LocalDashboardDataSource {
    void clearUnreadNotifications();

    BigDecimal getBalanceInAccount();

    Integer getPromoCodesAvailable();

    ArrayList<InvestmentPosition> getInvestments();

    Long getUnreadNotificationCount();

    Dashboard getDashboard();

    ActiveCoupon getActiveCoupon();

    Boolean isAutoAppTermDisabled();

    Promotion getPromotion();

    BigDecimal sumNetValueByGoal(Integer targetGoalId);

    Single<ArrayList<InvestmentPosition>> getInvestmentsByGoal(int targetGoalId);

    boolean isRelationshipTermActive();

    boolean hasNoFunds();

    boolean hasPromoCodes();

    boolean hasPromotionOrPromoCodes();

    boolean hasPromotionAndPromoCodes();

    Single<Boolean> hasUnassignedInvestments();

    void setDashboard(Dashboard dashboard);

    Completable updateInvestmentGoal(InvestmentPosition investment);

    Completable removeGoal(int targetGoalId);
}
