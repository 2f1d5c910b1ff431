/*
 * Node of a navigation graph, giving its parent, route class and routes.
 */
package nav;

import route.NavRoute;

public interface NavGraphNode {

    NavGraphNode getParent();

    Class<?> getRouteClass();

    NavRoute[] getRoutes();
}
