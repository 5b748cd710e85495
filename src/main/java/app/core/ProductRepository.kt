package app.core

/**
 * Repository over the promoted-products source ([ProductDataSource], served by ApiDataSource) that the
 * application component binds as productRepository.
 */
class ProductRepository(private val dataSource: ProductDataSource)
