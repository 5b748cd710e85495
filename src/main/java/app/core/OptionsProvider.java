package app.core;

import java.util.List;

/**
 * The fixed choice lists of the user-data form (income ranges, marital statuses, net worth values), as
 * SelectionOptions gives them.
 */
public interface OptionsProvider {
  List getIncomeRanges();

  List getMaritalStatuses();

  List getNetWorthValues();
}
