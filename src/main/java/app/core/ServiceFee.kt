package app.core

/**
 * This class represents a ServiceFee.
 * The name must not be null; the fee may be null.
 */
class ServiceFee(val name: String, var fee: Double?)
