/*
 * Checks the app's own package, via PackageManager, for components whose names come from a
 * NameResolver. inspect first resolves the request's names into trackedNames. It then scans
 * declared activities, providers or application meta-data keys, depending on the source. The
 * result is FOUND with the first match and NOT_FOUND otherwise. trackedNames is instance state
 * overwritten by every inspect call, and the private helpers read it.
 */
package io.unico.sdk.capture

import android.content.pm.ComponentInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class PackageComponentInspector(

        private val resolver: NameResolver,
        private val packageManager: PackageManager,
        private val packageName: String

) : ComponentInspector {

    private var trackedNames: List<String>? = null

    override fun inspect(request: InspectionRequest): InspectionResult {

        // Names the resolver maps to null are dropped, so an empty list makes every scan return
        // NOT_FOUND.
        this.trackedNames = resolveNames(request.componentNames())
        return when (request.componentSource()) {
            ComponentSource.ACTIVITY -> inspectComponents(request.componentSource())
            ComponentSource.PROVIDER -> inspectComponents(request.componentSource())
            ComponentSource.META_DATA -> inspectMetaData()
        }
    }

    private fun inspectComponents(component: ComponentSource): InspectionResult {

        val className = findTrackedName(components(component))

        // A blank matched name is reported as NOT_FOUND just like no match.
        return if (className.isNullOrBlank())
            InspectionResult(component, InspectionStatus.NOT_FOUND, null)
        else
            InspectionResult(component, InspectionStatus.FOUND, MatchedComponent.from(className))
    }

    private fun inspectMetaData(): InspectionResult {

        // Keys are checked in trackedNames order, and package info is fetched again for each name
        // until one matches.
        trackedNames?.forEach { className ->

            packageInfo(PackageManager.GET_META_DATA).applicationInfo.metaData?.let {

                if (it.containsKey(className))
                    return InspectionResult(ComponentSource.META_DATA, InspectionStatus.FOUND, MatchedComponent.from(className))
            }
        }

        return InspectionResult(ComponentSource.META_DATA, InspectionStatus.NOT_FOUND, null)
    }

    private fun components(component: ComponentSource): List<ComponentInfo> {

        // Any source other than ACTIVITY, META_DATA included, reads providers; a null array from
        // PackageManager becomes an empty list.
        return when (component) {
            ComponentSource.ACTIVITY -> {
                packageInfo(PackageManager.GET_ACTIVITIES).activities?.asList().orEmpty()
            }
            else -> {
                packageInfo(PackageManager.GET_PROVIDERS).providers?.asList().orEmpty()
            }
        }
    }

    private fun resolveNames(classes: List<String>): List<String> {

        val trackedComponents = mutableListOf<String>()

        classes.forEach { className ->

            resolver.resolve(NameQuery(NameCategory.COMPONENT, className, NameFormat.CLASS_NAME))?.also {

                trackedComponents.add(it)
            }
        }

        return trackedComponents
    }

    /**
     * The outer loop runs over tracked names, so the earliest tracked name wins. For tracked [A,
     * B] and components [B, A], it returns A.
     */
    private fun findTrackedName(componentInfos: List<ComponentInfo>): String? {

        trackedNames?.forEach { className ->

            componentInfos.forEach { component ->

                if (component.name == className)
                    return component.name
            }
        }

        return null
    }

    private fun packageInfo(modifiers: Int): PackageInfo {

        // getPackageInfo throws NameNotFoundException for an unknown package, and nothing here
        // catches it.
        return packageManager.getPackageInfo(packageName, modifiers)
    }
}
