/*
 * Gives Gson the full generic type for deserializing a list of InvestmentProduct.
 */
package com.allato.rci.rciinvestidor.ui.logged.simulator.details

import app.core.InvestmentProduct
import com.google.gson.reflect.TypeToken

class ProductsListTypeToken : TypeToken<ArrayList<InvestmentProduct>>()
