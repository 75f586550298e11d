/*
 * STAND-IN for the game's score server (www.devstudio.example/backend), which can't be had.
 * A small HTTP server on this machine, on the JDK alone. The game keeps its own URLs and is
 * pointed here as through an HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 * It keeps the scores submitted while it runs and answers the global table from them.
 *
 *   java stubs/ScoreServer.java [port]      (8099 when no port is given)
 */
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class ScoreServer implements HttpHandler
{
	/** name and score of each submission, best first */
	private final Vector scores = new Vector();

	/** Starts the stand-in on 127.0.0.1; port 0 takes a free one. */
	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/backend/", new ScoreServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("score server stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String answer;
		int status = 200;
		if (path.endsWith("/scoresubmission.asp"))
		{
			answer = submit(param(query, "name"), param(query, "score"));
		}
		else if (path.endsWith("/globalhighscore1.asp"))
		{
			answer = table();
		}
		else
		{
			status = 404;
			answer = "not found";
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized String submit(String name, String score)
	{
		int value;
		try
		{
			value = Integer.parseInt(score);
		}
		catch (NumberFormatException e)
		{
			return "bad score";
		}
		// the table's separators can't stand in a name
		name = name.replace(',', ' ').replace('-', ' ').replace('~', ' ').replace('{', ' ');
		int i = 0;
		while (i < scores.size() && ((Integer) ((Object[]) scores.elementAt(i))[1]).intValue() >= value)
		{
			i++;
		}
		scores.insertElementAt(new Object[] {name, new Integer(value)}, i);
		return "OK";
	}

	/** Rows "rank,name-score" each ended by "~~", then "{" and the number of rows. */
	synchronized String table()
	{
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < scores.size(); i++)
		{
			Object[] row = (Object[]) scores.elementAt(i);
			out.append(i + 1).append(',').append(row[0]).append('-').append(row[1]).append("~~");
		}
		return out.append('{').append(scores.size()).toString();
	}

	private static String param(String query, String key) throws UnsupportedEncodingException
	{
		if (query != null)
		{
			String[] pairs = query.split("&");
			for (int i = 0; i < pairs.length; i++)
			{
				if (pairs[i].startsWith(key + "="))
				{
					return URLDecoder.decode(pairs[i].substring(key.length() + 1), "UTF-8");
				}
			}
		}
		return "";
	}
}
