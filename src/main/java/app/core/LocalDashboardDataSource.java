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
    void clearLocalDashboard();

    BigDecimal getBalance();

    Integer getCount();

    ArrayList<InvestmentPosition> getInvestments();

    Long getLastUpdated();

    Dashboard getLocalDashboard();

    ActiveCoupon getMarketData();

    Boolean getNotificationsEnabled();

    Promotion getPortfolio();

    BigDecimal calculateTotal(Integer quantity);

    Single<ArrayList<InvestmentPosition>> fetchHistory(int days);

    boolean hasDashboard();

    boolean isEmpty();

    boolean isEnabled();

    boolean isSynced();

    boolean isVerified();

    Single<Boolean> observeDashboard();

    void saveDashboard(Dashboard dashboard);

    Completable saveInvestment(InvestmentPosition investment);

    Completable updateStatus(int status);
}
