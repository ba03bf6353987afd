/*
 * Turns a node's 'list' attribute into a list, with URL objects for link-style names and plain
 * copies otherwise, then sets it on the parent.
 */
package org.selmeto.hCard.factory.factory

import org.codehaus.groovy.runtime.InvokerHelper

class ListFactory extends AbstractFactory {
    def name
    @Override
    def newInstance(FactoryBuilderSupport factoryBuilderSupport, def name, def value, Map map) {
        def obj = []
        // Removing 'list' stops the builder from applying it as an attribute later.
        def values = map.remove('list')
        this.name = name
        // Names in neither group return an empty list.
        switch (name) {
            case 'photos':
            case 'agents':
            case 'urls':
            case 'sounds':
                for (def item in values){
                    // Malformed entries throw MalformedURLException.
                    def o = new URL(item)
                    println(o.class)
                    obj.add(o)
                }
                break
            case 'keys':
            case 'labels':
            case 'titles':
            case 'roles':
            case 'notes':
            case 'nicknames':
            case 'mailers':
            case 'categories':
                for (def item in values){
                    obj.add(item)
                }
                break
        }
        obj
    }

    @Override
    void setParent(FactoryBuilderSupport factoryBuilderSupport, def parent, def child) {
        // Relies on the name saved by the latest newInstance call.
        InvokerHelper.setProperty(parent, name, child)
    }
}
