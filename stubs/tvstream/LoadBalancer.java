// Stand-in del server di load balancing: risponde a /diretta/geturlstreaming.ashx
// con gli url dati come argomenti, uno dopo l'altro a turno.
// Avvio: java stubs/tvstream/LoadBalancer.java URL...
package tvstream;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class LoadBalancer {
	static int n;

	public static void main(String[] args) throws Exception {
		HttpServer server=HttpServer.create(new InetSocketAddress(80), 0);
		server.createContext("/diretta/geturlstreaming.ashx", richiesta -> {
			byte[] url=args[n++ % args.length].getBytes();
			richiesta.sendResponseHeaders(200, url.length);
			richiesta.getResponseBody().write(url);
			richiesta.close();
		});
		server.start();
		System.out.println("In ascolto sulla porta 80");
	}
}
