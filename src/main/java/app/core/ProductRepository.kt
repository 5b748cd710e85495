package app.core

/**
 * Repository over the promoted-products source ([DataSource2], served by ApiDataSource) that the
 * application component binds as productRepository.
 */
class ProductRepository(private val dataSource: DataSource2)
