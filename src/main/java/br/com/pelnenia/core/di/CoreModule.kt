/*
 * Declares Koin singletons for cryptography, key provision, a named local storage and session
 * handling, and groups them for registration. The migration helper and the session manager both
 * request the storage bound as "sessionStorage", so they share one instance created on first
 * lookup.
 */
package br.com.pelnenia.core.di

import br.com.pelnenia.core.security.CryptographyHelper
import br.com.pelnenia.core.security.CryptographyHelperImpl
import br.com.pelnenia.core.security.SecurityKeyProvider
import br.com.pelnenia.core.security.SecurityKeyProviderImpl
import br.com.pelnenia.core.session.SessionManager
import br.com.pelnenia.core.session.SessionManagerImpl
import br.com.pelnenia.core.session.migration.MigrationHelper
import br.com.pelnenia.core.storage.LocalStorage
import br.com.pelnenia.core.storage.LocalStorageImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object CoreModule {

    const val SENSEDIA_AUTH_CLIENT_QUALIFIER_NAME = "authOkHttpClient"

    /**
     * As a getter, this reads the modules only after the object is initialized; a plain
     * initializer here would run before the private vals below and put nulls in the array.
     */
    val modules: Array<Module> get() = arrayOf(securityModule, storageModule, sessionModule)

    private val securityModule = module {
        single<CryptographyHelper> { CryptographyHelperImpl(get()) }
        single<SecurityKeyProvider> { SecurityKeyProviderImpl(get()) }
    }

    private val storageModule = module {
        // Renaming this qualifier means changing both lookups below, or resolution fails at
        // runtime.
        single<LocalStorage>(named("sessionStorage")) {
            LocalStorageImpl(
                context = get(),
                storageName = "session_storage",
                cryptographyHelper = get()
            )
        }
    }

    private val sessionModule = module {
        single { MigrationHelper(get(named("sessionStorage"))) }
        single<SessionManager> { SessionManagerImpl(get(named("sessionStorage")), get()) }
    }

}
