/*
 * Converts java.util.Date to and from JSON strings in the form day.month.year
 * hours:minutes:seconds followed by a numeric zone offset such as +0300, using one
 * SimpleDateFormat with the US locale.
 */
package com.melrinia.mobile.vestochka.api.model.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAdapter extends TypeAdapter<Date> {
	private final SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z", Locale.US);

	@Override
	public void write(JsonWriter jsonWriter, Date date) throws IOException {
		jsonWriter.value(df.format(date));
	}

	@Override
	public Date read(JsonReader jsonReader) throws IOException {
		try {
			return df.parse(jsonReader.nextString());
		} catch (ParseException e) {
			// The ParseException leaves read unwrapped even though only IOException is declared;
			// the leading throw tells the compiler that the method ends here.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
