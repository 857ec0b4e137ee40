-- Esquema do Bedel usado pelo cliente. Pode ser executado de novo sobre um banco que já o tem.
CREATE SCHEMA IF NOT EXISTS bedel;

CREATE TABLE IF NOT EXISTS bedel.tb_sistema (
	codsistema bigint PRIMARY KEY,
	nomesistema varchar(100) NOT NULL,
	siglasistema varchar(20) NOT NULL UNIQUE
);

CREATE TABLE IF NOT EXISTS bedel.tb_servidor (
	codservidor bigint PRIMARY KEY,
	url varchar(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS bedel.tb_servico (
	codsistema bigint NOT NULL REFERENCES bedel.tb_sistema,
	nomeservico varchar(100) NOT NULL,
	codservidor bigint NOT NULL REFERENCES bedel.tb_servidor,
	descricaoservico varchar(255),
	contexto varchar(100),
	codusuario bigint NOT NULL DEFAULT 0,
	publico boolean NOT NULL DEFAULT false,
	PRIMARY KEY (codsistema, nomeservico)
);

CREATE TABLE IF NOT EXISTS bedel.tb_consumidor (
	codconsumidor bigint PRIMARY KEY,
	nomeaplicativo varchar(100) NOT NULL,
	nomeresponsavel varchar(100),
	emailresponsavel varchar(100),
	telefoneresponsavel varchar(20)
);

CREATE TABLE IF NOT EXISTS bedel.tb_restricaoconsumidor (
	codrestricaoconsumidor bigint PRIMARY KEY,
	codconsumidor bigint NOT NULL REFERENCES bedel.tb_consumidor,
	codsistema bigint NOT NULL,
	nomeservico varchar(100) NOT NULL,
	FOREIGN KEY (codsistema, nomeservico) REFERENCES bedel.tb_servico
);

CREATE TABLE IF NOT EXISTS bedel.tb_restricaoip (
	codrestricaoip serial PRIMARY KEY,
	codsistema bigint NOT NULL,
	nomeservico varchar(100) NOT NULL,
	mascarasubrede cidr NOT NULL,
	ativa boolean,
	FOREIGN KEY (codsistema, nomeservico) REFERENCES bedel.tb_servico
);

-- codenderecoservidor é o código que EnderecoServidorPKDAO.obter recebe.
CREATE TABLE IF NOT EXISTS bedel.tb_enderecoservidor (
	codsistema bigint NOT NULL REFERENCES bedel.tb_sistema,
	codservidor bigint NOT NULL REFERENCES bedel.tb_servidor,
	codenderecoservidor bigint NOT NULL UNIQUE,
	urlservidor varchar(255) NOT NULL,
	PRIMARY KEY (codsistema, codservidor)
);
