/*
 * An empty class with no constructor parameters, state or behaviour.
 */
package tasks

class SyncTaskRunner
