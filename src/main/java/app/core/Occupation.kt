package app.core

import java.math.BigDecimal

data class Occupation (

    var id: Long? = null,

    /**
     * Recebe os dados do endereço da empresa da ocupação em questão
     */
    var companyAddress: Address? = Address(),

    /**
     * Recebe o nome da empresa
     */
    var companyName: String? = null,

    /**
     * Retorna o campo [Boolean] referente a empresa possui endereço cadastrado
     */
    var hasAddress: Boolean? = false,

    /**
     * Campo do valor de receita da pessoa
     */
    var income: BigDecimal? = null,

    /**
     * Retorna o nome da ocupação
     */
    var occupationName: String? = null,

    /**
     * Retorna o código da ocupação
     */
    var occupationCode: String? = null

) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any{
        // Shallow copy, so the clone shares the same companyAddress instance with the original,
        // and changing that Address shows up in both.
        return super.clone()
    }

}
