/*
 * Produces an HCard.Name for a builder node, either reusing a Name passed as the node value or
 * building one from name attributes; once attached, the parent receives it as n and its string
 * form as fn.
 */
package org.selmeto.hCard.factory.factory

import org.selmeto.hCard.HCard
import groovy.util.Factory
import groovy.util.FactoryBuilderSupport

class NameFactory extends AbstractFactory {

    @Override
    boolean isLeaf() {
        return false
    }

    @Override
    def newInstance(FactoryBuilderSupport builder, def name, def value, Map attributes) {
        def n
        // When the value is already an HCard.Name it is used as is, and any attributes are
        // ignored.
        if (FactoryBuilderSupport.checkValueIsType(value, name, HCard.Name)) {
            n = value
        }
        else {
            def familyName = attributes.familyName
            def givenName = attributes.givenName
            // A missing or empty list becomes a fresh empty list, so the constructor never
            // receives null for the three list parts.
            def additionalNames = attributes.additionalNames ?: []
            def honorificPrefixes = attributes.honorificPrefixes ?: []
            def honorificSuffixes = attributes.honorificSuffixes ?: []

            n = new HCard.Name(familyName, givenName, additionalNames, honorificPrefixes, honorificSuffixes)
        }
        return n
    }

    @Override
    boolean onHandleNodeAttributes(FactoryBuilderSupport builder, def node, Map attributes) {
        // Returning false stops the builder from also setting the attributes as properties on the
        // node, since they were already used above.
        return false
    }

    @Override
    void onNodeCompleted(FactoryBuilderSupport builder, def node, def parent) {
    }

    @Override
    void setParent(FactoryBuilderSupport builder, def parent, def child) {
        parent.n = child
        // fn is copied from the name's toString once, when the name is attached.
        parent.fn = child.toString()
    }

    @Override
    void setChild(FactoryBuilderSupport builder, def parent, def child) {
    }

}
