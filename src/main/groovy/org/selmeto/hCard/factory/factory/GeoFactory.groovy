/*
 * Turns a geo builder node into an HCard.Geolocation, built either from a ready value or from
 * latitude and longitude attributes, and assigns it to the parent card's geo property.
 */
package org.selmeto.hCard.factory.factory

import org.selmeto.hCard.HCard

/**
 * This factory creates an HCard.Geolocation and sets it to the parent HCard.
 */
class GeoFactory extends AbstractFactory {

    /**
     * Nodes of <kbd>geo</kbd> processed by this builder should have either a Geolocation value,
     * or two attributes of longitude and latitude, that can be parsed to Doubles.
     * Example:
     * builder.geo(new HCard.Geolocation(23.3,54.4))
     * builder.geo(latitude:23.3,longitude:54.4)
     */
    @Override
    def newInstance(FactoryBuilderSupport builder, name, value,
                    Map attributes) {
        def geo = null

        if (FactoryBuilderSupport.checkValueIsType(value, name, HCard.Geolocation)) {
            geo = value
        } else {
            // numeric attribute values are turned into text before parsing
            def latitude = Double.parseDouble(attributes.remove('latitude') as String)
            // Removing the keys consumes them, so the builder does not later apply them as
            // properties; a missing key yields null, which parseDouble rejects.
            def longitude = Double.parseDouble(attributes.remove('longitude') as String)
            geo = new HCard.Geolocation(latitude, longitude)
        }

        return geo
    }

    @Override
    void setParent(FactoryBuilderSupport builder, parent, child) {
        // Groovy resolves this assignment at runtime, so the parent only needs a writable geo
        // property.
        parent.geo = child
    }
}
