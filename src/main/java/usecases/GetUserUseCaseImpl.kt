/*
 * Keeps the KeyValuePersistentData it is built with, exposed as preferences.
 */
package usecases

import persistence.KeyValuePersistentData

class GetUserUseCaseImpl(val preferences: KeyValuePersistentData)
