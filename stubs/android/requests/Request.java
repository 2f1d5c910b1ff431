// Stand-in for DataTransport's TransportContext, which is not served here: names the backend a batch of events goes to.
package requests;

public class Request {
    public final String backendName;

    public Request(String backendName) {
        this.backendName = backendName;
    }
}
