/*
 * Contract for turning a RouteRequest into a response, a status code and an eligibility answer,
 * with a shared default RouteFactory.
 */
package ads.internal;

import routing.RouteFactory;

public interface RequestRouter {

    RouteFactory DEFAULT_FACTORY = new RouteFactory(4);

    RouterResponse buildResponse(RouteRequest request);

    int getStatusCode(RouteRequest request);

    boolean isEligible(RouteRequest request);
}
