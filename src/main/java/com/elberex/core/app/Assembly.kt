/*
 * Maps a class, paired with an optional qualifier annotation, to a provider lambda, and on lookup
 * calls that provider and casts its result. Binding the same pair again replaces the old provider,
 * and each lookup calls the provider anew, so whether callers share an object depends on what the
 * provider returns.
 */
package com.elberex.core.app

/**
 * The app's assembly: BaseApp binds each class that the app's parts look up, optionally under a
 * qualifier annotation, to the provider of its instance.
 */
class Assembly {
    private val providers = HashMap<Pair<Class<*>, Class<out Annotation>?>, () -> Any>()

    fun <T : Any> bind(clazz: Class<T>, annotationClazz: Class<out Annotation>? = null, provider: () -> T) {
        providers[clazz to annotationClazz] = provider
    }

    fun <T : Any> getInstance(clazz: Class<T>): T = get(clazz, null)

    fun <T : Any> getNamedInstance(clazz: Class<T>, annotationClazz: Class<out Annotation>): T =
        get(clazz, annotationClazz)

    private fun <T : Any> get(clazz: Class<T>, annotationClazz: Class<out Annotation>?): T {
        // Lookup needs the exact pair, so a class bound only under a qualifier is not found by
        // getInstance, and the reverse.
        val provider = providers[clazz to annotationClazz]
            ?: throw IllegalStateException("Nothing is bound for ${clazz.name} ${annotationClazz?.name ?: ""}")
        return clazz.cast(provider())
    }
}
