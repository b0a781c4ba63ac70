/*
 * Marker interface that declares no members, so implementers must provide nothing.
 */
package com.cysario.domain.boundary

interface IResourcesId
