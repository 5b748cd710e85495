/*
 * Supplies fixed Portuguese option lists for a form: income brackets, marital statuses and
 * net-worth amounts.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectionOptions implements OptionsProvider {

    @Override
    public List getIncomeRanges() {
        return CollectionsKt.listOf(new String[]{"até 100 mil", "de 100 mil a 500 mil", "de 500 mil a 1 milhão", "de 1 milhão a 3 milhões", "de 3 milhões a 5 milhões", "de 5 milhões a 10 milhões", "acima de 10 milhões"});
    }

    @Override
    public List getMaritalStatuses() {
        return CollectionsKt.listOf(new String[]{"Solteiro(a)", "Casado(a)", "Separado(a)", "Divorciado(a)", "Viúvo(a)"});
    }

    @Override
    public List getNetWorthValues() {
        // Seven plain digit strings, the same count as the income brackets, with no separators and
        // no currency sign.
        return CollectionsKt.listOf(new String[]{"100000", "500000", "1000000", "3000000", "5000000", "10000000", "20000000"});
    }
}
