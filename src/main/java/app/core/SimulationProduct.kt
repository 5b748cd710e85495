/*
 * Investment product that carries simulation-only state in transient fields, which Gson leaves out
 * of its JSON. clone makes a deep copy through a Gson round trip and then restores the transient
 * fields by hand, while copy builds a new instance from a chosen set of fields. Parcelling writes
 * only a marker int, so an instance rebuilt from a parcel starts with default values.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import java.math.BigDecimal

open class SimulationProduct : InvestmentProduct(), Cloneable {
    /**
     * The JVM transient modifier makes Gson skip these six fields when serializing and
     * deserializing.
     */
    @Transient
    var isTreasureOrSavings: Boolean = false
    @Transient
    var termInMonths: Int? = null
    @Transient
    var simulation: BigDecimal? = null
    @Transient
    var investmentValue: BigDecimal? = null
    @Transient
    var expanded: Boolean = false
    @Transient
    var savingsComparisonPercentage: Double = 0.0

    /**
     * Gson carries every non-transient field, inherited ones included, through the JSON; the six
     * transient fields would come back as defaults without the explicit copy below. The result is
     * always a plain SimulationProduct, even for a subclass instance.
     */
    public override fun clone(): Any {
        val json = Gson().toJson(this, SimulationProduct::class.java)
        return Gson().fromJson(json, SimulationProduct::class.java).also {
            it.isTreasureOrSavings = isTreasureOrSavings
            it.termInMonths = termInMonths
            it.simulation = simulation
            it.investmentValue = investmentValue
            it.expanded = expanded
            it.savingsComparisonPercentage = savingsComparisonPercentage
        }
    }

    /**
     * Only the fields listed are carried over; isTreasureOrSavings and expanded keep their
     * defaults of false.
     */
    fun copy(): SimulationProduct {
        return SimulationProduct().apply {
            this.simulation = this@SimulationProduct.simulation
            this.termInMonths = this@SimulationProduct.termInMonths
            this.investmentValue = this@SimulationProduct.investmentValue
            this.days = this@SimulationProduct.days
            this.percentage = this@SimulationProduct.percentage
            this.deadlineText = this@SimulationProduct.deadlineText
            this.hasLiquidity = this@SimulationProduct.hasLiquidity
            this.dueDate = this@SimulationProduct.dueDate
            this.taxIr = this@SimulationProduct.taxIr
            this.hasAgreement = this@SimulationProduct.hasAgreement
            this.minimumInvest = this@SimulationProduct.minimumInvest
            this.modality = this@SimulationProduct.modality
            this.name = this@SimulationProduct.name
            this.savingsComparisonPercentage = this@SimulationProduct.savingsComparisonPercentage
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimulationProduct?> = SimulationProductCreator()
    }

    /**
     * Only the value 1 is written; createFromParcel reads that one int back and discards it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class SimulationProductCreator() : Parcelable.Creator<SimulationProduct?> {
        override fun createFromParcel(parcel: Parcel): SimulationProduct {
            parcel.readInt()
            return SimulationProduct()
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SimulationProduct?> {
            return arrayOfNulls(size)
        }
    }
}
