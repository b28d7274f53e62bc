/*
 * A memberless class satisfying StoreRepository, which declares no members either.
 */
package store

import shoppinglist.StoreRepository

class StoreProvider : StoreRepository
